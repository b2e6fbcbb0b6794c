/*
 * Stand-in for the mPaaS analytics (MAS) SDK: its log, written to the Android log under "MPLogger".
 */
package com.mpaas.mas.adapter.api;

import android.util.Log;

public final class MPLogger {

    private MPLogger() {
    }

    public static void i(String message) {
        Log.i("MPLogger", String.valueOf(message));
    }
}
