/*
 * Stand-in for the Ariver (mini-program container) SDK: which process this is. The main process is
 * the one named like the application's package.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static boolean isMainProcess() {
        Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (app == null) {
            return true;
        }
        String name = processName(app);
        return name == null || name.equals(app.getPackageName());
    }

    private static String processName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
