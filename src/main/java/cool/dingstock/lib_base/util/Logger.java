package cool.dingstock.lib_base.util;

/**
 * Logcat output through android.util.Log, by level: log/debug/d (debug), info/i, warn/w,
 * error/e. A single argument is the message under the default tag; two are tag and message.
 * The lines are written by {@link LogUtil}; only the default tag is this class's own.
 */
public class Logger {

    public static final String TAG = "DcLogger";

    public static void log(String msg) {
        LogUtil.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        LogUtil.d(tag, msg);
    }

    public static void debug(String msg) {
        LogUtil.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.d(tag, msg);
    }

    public static void d(String msg) {
        LogUtil.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        LogUtil.d(tag, msg);
    }

    public static void info(String msg) {
        LogUtil.info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void i(String msg) {
        LogUtil.info(TAG, msg);
    }

    public static void warn(String msg) {
        LogUtil.w(TAG, msg);
    }

    public static void w(String msg) {
        LogUtil.w(TAG, msg);
    }

    public static void error(String msg) {
        LogUtil.e(TAG, msg);
    }

    public static void e(String msg) {
        LogUtil.e(TAG, msg);
    }
}
