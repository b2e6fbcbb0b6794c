/*
 * Stand-in for the Ariver (mini-program container) SDK: the kernel logger. Writes to android.util.Log
 * under the caller's tag.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.util.Log;

public class RVLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable throwable) {
        Log.w(tag, String.valueOf(msg), throwable);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
