/*
 * Stand-in for the mPaaS framework SDK: whether this process is in the foreground, as the
 * platform's ActivityManager rates its importance.
 */
package com.alipay.mobile.common.fgbg;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessFgBgWatcher {

    private static final ProcessFgBgWatcher INSTANCE = new ProcessFgBgWatcher();

    public static ProcessFgBgWatcher getInstance() {
        return INSTANCE;
    }

    public boolean isProcessForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
