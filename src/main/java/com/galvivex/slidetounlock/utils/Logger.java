/*
 * Logs warnings and errors under the tag slideUnlock, formatted as "[SimpleClassName] msg";
 * logLevel stays 0, below both thresholds (warnings at 2 or less, errors at 3 or less), so every
 * call reaches android.util.Log.
 */
package com.galvivex.slidetounlock.utils;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    private static String logTag = "slideUnlock";
    private static int logLevel;

    static {
        logLevel = 0;
    }

    /**
     * If the formatted text is empty, the loop retries once with Logger's own class and a fixed
     * note.
     */
    public static void logWarning(Class clazz, String msg) {
        while(logLevel <= 2) {
            String str = formatMessage(clazz, msg);
            if(TextUtils.isEmpty(str)) {
                clazz = Logger.class;
                msg = "Log.w msg is null";
                continue;
            }
            if(logLevel <= 2)
                Log.w(logTag, str);
            break;
        }
    }

    public static void logErrorMessage(String msg) {
        // An empty or null message is reported as a warning instead of an error.
        if(TextUtils.isEmpty(msg)) {
            logWarning(Logger.class, "Log.e msg is null");
        } else if(logLevel <= 3) {
            Log.e(logTag, msg);
        }
    }

    public static void logError(Class clazz, String msg) {
        if(logLevel <= 3)
            logErrorMessage(formatMessage(clazz, msg));
    }

    private static String formatMessage(Class clazz, String msg) {
        return new StringBuffer().append("[").append(clazz.getSimpleName()).append("] ").append(msg).toString();
    }
}
