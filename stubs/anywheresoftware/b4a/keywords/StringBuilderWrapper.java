// Stand-in for B4A's core StringBuilder object, on java.lang.StringBuilder.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
    private StringBuilder builder;

    public void Initialize() {
        builder = new StringBuilder();
    }

    public StringBuilderWrapper Append(String text) {
        builder.append(text);
        return this;
    }

    /** Removes the characters from start to end, end excluded. */
    public StringBuilderWrapper Remove(int start, int end) {
        builder.delete(start, end);
        return this;
    }

    public StringBuilderWrapper Insert(int offset, String text) {
        builder.insert(offset, text);
        return this;
    }

    public String ToString() {
        return builder.toString();
    }

    public StringBuilder getObject() {
        return builder;
    }
}
