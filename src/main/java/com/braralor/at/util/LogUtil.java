/*
 * Wraps Android Log so each message's tag is built from the calling class, method and line number.
 * Every public method returns at once when showLog is false. Otherwise it looks up the caller's
 * stack frame and formats the tag before passing the message to the matching Log level.
 */
package com.braralor.at.util;

import android.util.Log;

public abstract class LogUtil {
    /**
     * A single global switch checked on every call. It is public and mutable, so any code can turn
     * all logging on or off at runtime.
     */
    public static boolean showLog = true;

    public static void d(String msg) {
        if (!showLog)
            return;

        Log.d(generateTag(getCallerFrame()), msg);
    }

    public static void d(String msg, Throwable t) {
        if (!showLog)
            return;

        Log.d(generateTag(getCallerFrame()), msg, t);
    }

    public static void e(String msg) {
        if (!showLog)
            return;

        Log.e(generateTag(getCallerFrame()), msg);
    }

    public static void e(String msg, Throwable t) {
        if (!showLog)
            return;

        Log.e(generateTag(getCallerFrame()), msg, t);
    }

    public static void i(String msg) {
        if (!showLog)
            return;

        Log.i(generateTag(getCallerFrame()), msg);
    }

    public static void i(String msg, Throwable t) {
        if (!showLog)
            return;

        Log.i(generateTag(getCallerFrame()), msg, t);
    }
    public static void v(String msg) {
        if (!showLog)
            return;

        Log.v(generateTag(getCallerFrame()), msg);
    }

    /**
     * Send a {@link Log#VERBOSE} log message.
     * @param msg The message you would like logged.
     * @param t the exception
     */
    public static void v(String msg, Throwable t) {
        if (!showLog)
            return;

        Log.v(generateTag(getCallerFrame()), msg, t);
    }
    public static void w(String msg) {
        if (!showLog)
            return;

        Log.w(generateTag(getCallerFrame()), msg);
    }

    public static void w(String msg, Throwable t) {
        if (!showLog)
            return;

        Log.w(generateTag(getCallerFrame()), msg, t);
    }

    public static void w(Throwable t) {
        if (!showLog)
            return;

        Log.w(generateTag(getCallerFrame()), t);
    }

    // Frame 4 is the code that called the public logging method.
    private static StackTraceElement getCallerFrame() {
        // The index only holds while each public method calls this directly. Moving the call into
        // another helper would add a frame and tag the wrong location.
        return Thread.currentThread().getStackTrace()[4];
    }

    private static String generateTag(StackTraceElement element) {
        String tag = "%s[%s, %d]";
        String callerClazzName = element.getClassName();
        // Keeps only the part after the last dot. A name without a dot gives -1 + 1 = 0 and stays
        // whole, and a nested class keeps its Outer$Inner form.
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        tag = String.format(tag, callerClazzName, element.getMethodName(), element.getLineNumber());
        return tag;
    }
}
