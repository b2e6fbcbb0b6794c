/*
 * Stand-in for the mPaaS framework SDK started without the Quinox container ("quinoxless"):
 * setup(application, callback) keeps the application, init() hands it to LauncherApplicationAgent
 * and then runs the callback (where the app registers its mPaaS components).
 */
package com.alipay.mobile.framework.quinoxless;

import android.app.Application;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class QuinoxlessFramework {

    public interface IInitCallback {
        void onPostInit();
    }

    private static Application application;
    private static IInitCallback initCallback;
    private static boolean initialized;

    private QuinoxlessFramework() {
    }

    public static synchronized void setup(Application app, IInitCallback callback) {
        application = app;
        initCallback = callback;
    }

    public static synchronized void init() {
        if (initialized || application == null) {
            return;
        }
        initialized = true;
        LauncherApplicationAgent.init(application);
        if (initCallback != null) {
            initCallback.onPostInit();
        }
    }
}
