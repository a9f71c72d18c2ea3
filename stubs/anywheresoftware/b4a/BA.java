// Stand-in for B4A's core BA: the members that teameightjustify calls, doing their work in plain Java.
package anywheresoftware.b4a;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Objects;

public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public HashMap<String, Method> htSubs;
    public Exception lastException;
    private final Object eventsTarget;

    /**
     * parent and className are ignored in this stub; only the events target and the sub map are
     * kept.
     */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** Maps the class's subs, the methods whose names start with "_", by lower-case name. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().toLowerCase(), m);
    }

    /** No debugging shell runs here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Calls the sub "_" + event on the events target. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) throws Exception {
        // allowDuringPause is ignored here, so the sub runs whatever state the activity is in,
        // unlike B4A, which checks for a paused activity.
        Method sub = htSubs.get("_" + event.toLowerCase());
        if (sub == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        senderHolder.set(sender);
        return sub.invoke(eventsTarget, params);
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    /** Whole numbers are written without a decimal point. */
    public static String NumberToString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** Writes a type's public fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean isB4XType) {
        StringBuilder sb = new StringBuilder();
        for (Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() == 0 ? "[" : ", ").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    /** The first character; an empty string gives U+0000, which no letter equals. */
    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        String s = String.valueOf(o);
        return s.isEmpty() ? '\0' : s.charAt(0);
    }

    /** The index of the first value equal to the tested one, else -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (Objects.equals(test, values[i])) return i;
        return -1;
    }
}
