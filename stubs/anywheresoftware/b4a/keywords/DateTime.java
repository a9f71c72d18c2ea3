// Stand-in for B4A's core DateTime keyword: the current time in milliseconds.
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
