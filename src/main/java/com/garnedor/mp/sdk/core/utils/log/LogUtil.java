/*
 * Logs through android.util.Log and builds each tag from the code that called the logger, so log
 * lines point at their source without callers writing tags. Every public method passes its
 * message, and any Throwable, to the matching Log level, with a tag from generateTag. That tag is
 * the caller's simple class name, method and line number, behind an optional shared prefix.
 */
package com.garnedor.mp.sdk.core.utils.log;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    /**
     * Public, static and mutable, so one assignment changes the prefix for every later log call. A
     * null or empty value drops the prefix and its colon.
     */
    public static String customTagPrefix = "mpsdk_log";

    private LogUtil() {
    }

    private static String generateTag() {
        // Index 0 is generateTag, index 1 is the LogUtil method that called it, and index 2 is
        // that method's caller. This holds only while each public method calls generateTag
        // directly, with no helper in between.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        // Keeps the part after the last dot, so "a.b.Foo" becomes "Foo". With no dot, lastIndexOf
        // gives -1, the start becomes 0, and the whole name is kept.
        className = className.substring(className.lastIndexOf(".") + 1);

        String tag = String.format("%s.%s(L:%d)", className, caller.getMethodName(), caller.getLineNumber());
        if (!TextUtils.isEmpty(customTagPrefix)) {
            tag = customTagPrefix + ":" + tag;
        }

        return tag;
    }

    public static void e(String content) {
        Log.e(generateTag(), content);
    }

    public static void d(String content) {
        Log.d(generateTag(), content);
    }

    public static void d(String content, Throwable tr) {
        Log.d(generateTag(), content, tr);
    }

    public static void e(String content, Throwable tr) {
        Log.e(generateTag(), content, tr);
    }

    public static void i(String content, Throwable tr) {
        Log.i(generateTag(), content, tr);
    }

    public static void i(String content) {
        Log.i(generateTag(), content);
    }

    public static void v(String content) {
        Log.v(generateTag(), content);
    }

    public static void v(String content, Throwable tr) {
        Log.v(generateTag(), content, tr);
    }

    public static void w(String content) {
        Log.w(generateTag(), content);
    }

    public static void w(String content, Throwable tr) {
        Log.w(generateTag(), content, tr);
    }

    public static void w(Throwable tr) {
        Log.w(generateTag(), tr);
    }

    public static void wtf(String content) {
        Log.wtf(generateTag(), content);
    }

    public static void wtf(String content, Throwable tr) {
        Log.wtf(generateTag(), content, tr);
    }

    public static void wtf(Throwable tr) {
        Log.wtf(generateTag(), tr);
    }
}
