/*
 * Stand-in for the Ariver (mini-program container) SDK: facts about the host app the kernel reads
 * (debuggable flag, version name), taken from the application's own package info.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;

public class RVKernelUtils {

    private static Context context() {
        RVEnvironmentService env = RVProxy.get(RVEnvironmentService.class);
        return env == null ? null : env.getApplicationContext();
    }

    public static boolean isDebug() {
        Context context = context();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getClientVersion() {
        Context context = context();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
