package cool.dingstock.lib_base.util;

import android.util.Log;

/**
 * Logcat output through android.util.Log, by level: log/debug/d (debug), info/i, warn/w,
 * error/e. A single argument is the message under the default tag; two are tag and message.
 */
public class Logger {

    public static final String TAG = "DcLogger";

    private static String text(String msg) {
        // Log refuses a null message, so null is written out as the word "null".
        return String.valueOf(msg);
    }

    public static void log(String msg) {
        Log.d(TAG, text(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, text(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, text(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, text(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, text(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, text(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, text(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, text(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, text(msg));
    }
}
