// Stand-in for B4A's core keywords: the constants and functions that teameightjustify calls.
package anywheresoftware.b4a.keywords;

public class Common {
    public static final String CRLF = "\n";
    public static final boolean False = false;

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double Ceil(double value) {
        return Math.ceil(value);
    }

    public static double Min(double value1, double value2) {
        return Math.min(value1, value2);
    }
}
