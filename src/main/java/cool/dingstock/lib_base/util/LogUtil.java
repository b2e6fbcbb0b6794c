package cool.dingstock.lib_base.util;

import android.util.Log;

/**
 * Writes the app's log lines to logcat through android.util.Log. Every method takes either a
 * message alone (logged under the default tag) or a tag and a message.
 */
public class LogUtil {

    public static final String TAG = "DcLog";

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

    public static void w(String msg) {
        Log.w(TAG, text(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, text(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, text(msg));
    }
}
