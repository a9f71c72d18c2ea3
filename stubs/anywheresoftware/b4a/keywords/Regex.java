// Stand-in for B4A's core Regex keyword, on java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wraps java.util.regex; its matcher offers only Find and GetStart, whereas B4A's Matcher also has
 * Group, GetEnd and Match.
 */
public class Regex {
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }

    public static MatcherWrapper Matcher(String pattern, String text) {
        MatcherWrapper wrapper = new MatcherWrapper();
        wrapper.matcher = Pattern.compile(pattern).matcher(text);
        return wrapper;
    }

    public static class MatcherWrapper {
        private Matcher matcher;

        public boolean Find() {
            return matcher.find();
        }

        public int GetStart(int group) {
            return matcher.start(group);
        }
    }
}
