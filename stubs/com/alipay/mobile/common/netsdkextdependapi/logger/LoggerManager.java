/*
 * Stand-in for the mPaaS network SDK's logger: writes to android.util.Log.
 */
package com.alipay.mobile.common.netsdkextdependapi.logger;

import android.util.Log;

public class LoggerManager {

    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
