/*
 * Stand-in for the RongCloud IM SDK (io.rong.common.RLog): the SDK's log, written to logcat.
 */
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
