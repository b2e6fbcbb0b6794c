/*
 * Stores and reads boolean flags in the app's default shared preferences, using the application
 * context from the environment service.
 */
package com.mpaas.mriver.uc;

import android.preference.PreferenceManager;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

public class H5DevConfig {
    public static boolean getH5DevBoolean(String key, boolean def) {
        try {
            // With no context there is no preferences store, so the caller's default is returned;
            // any thrown error also falls back to the default.
            if (RVProxy.get(RVEnvironmentService.class).getApplicationContext() == null) {
                return def;
            }
            return PreferenceManager.getDefaultSharedPreferences(RVProxy.get(RVEnvironmentService.class).getApplicationContext()).getBoolean(key, def);
        } catch (Throwable e) {
            return def;
        }
    }

    public static void setH5DevBoolean(String key, boolean value) {
        // A missing context only logs an error, and the value is not saved.
        if (RVProxy.get(RVEnvironmentService.class).getApplicationContext() == null) {
            RVLogger.e("H5DevConfig", "h5DevGlobal.getContext is null");
        } else {
            // apply() writes to disk in the background but updates the in-memory value at once.
            PreferenceManager.getDefaultSharedPreferences(RVProxy.get(RVEnvironmentService.class).getApplicationContext()).edit().putBoolean(key, value).apply();
        }
    }
}
