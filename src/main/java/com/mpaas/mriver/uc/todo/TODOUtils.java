/*
 * Two static helpers: a path check that rejects the root and parent-directory segments, and a
 * check that the application process is in the foreground.
 */
package com.mpaas.mriver.uc.todo;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;

public class TODOUtils {
    /**
     * Null or empty input returns true. Otherwise "/" or any path containing "../" or "/.."
     * returns false. Example: "a/../b" is false, while "..cfg" is true.
     */
    public static boolean isSafePath(String path) {
        return TextUtils.isEmpty(path) || !(TextUtils.equals(path, "/") || path.contains("../") || path.contains("/.."));
    }

    public static boolean isAppForeground() {
        Application applicationContext = RVProxy.get(RVEnvironmentService.class).getApplicationContext();
        // Returns false when the environment service has no application context.
        return applicationContext != null && ProcessFgBgWatcher.getInstance().isProcessForeground(applicationContext);
    }
}
