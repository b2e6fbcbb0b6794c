// Stand-in for the router SDK's Debugger (com.sankuai.waimai.router), written from the app's
// callers: the router's log, switched on with setEnableLog.
package com.sankuai.waimai.router.core;

import android.util.Log;

public class Debugger {

    private static final String TAG = "Router";

    private static boolean sEnableLog = false;
    private static boolean sEnableDebug = false;

    public static void setEnableLog(boolean enableLog) {
        sEnableLog = enableLog;
    }

    /** In debug mode errors are logged even when the log is off. */
    public static void setEnableDebug(boolean enableDebug) {
        sEnableDebug = enableDebug;
    }

    public static void i(String msg, Object... args) {
        if (sEnableLog) {
            Log.i(TAG, format(msg, args));
        }
    }

    public static void w(String msg, Object... args) {
        if (sEnableLog) {
            Log.w(TAG, format(msg, args));
        }
    }

    public static void e(String msg, Object... args) {
        if (sEnableLog || sEnableDebug) {
            Log.e(TAG, format(msg, args));
        }
    }

    public static void e(Throwable t) {
        if (sEnableLog || sEnableDebug) {
            Log.e(TAG, "", t);
        }
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "";
        }
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }
}
