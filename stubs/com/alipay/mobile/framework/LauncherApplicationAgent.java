/*
 * Stand-in for the mPaaS framework SDK: the agent that holds the host application and the
 * MicroApplicationContext. init(application) (or the first getInstance, from the process's current
 * application) registers the activity callbacks by which the context knows the top activity.
 */
package com.alipay.mobile.framework;

import android.app.Application;

public class LauncherApplicationAgent {

    private static volatile LauncherApplicationAgent instance;

    private final MicroApplicationContext microApplicationContext = new MicroApplicationContext();
    private volatile Application application;

    public static LauncherApplicationAgent getInstance() {
        if (instance == null) {
            synchronized (LauncherApplicationAgent.class) {
                if (instance == null) {
                    LauncherApplicationAgent agent = new LauncherApplicationAgent();
                    agent.attach(currentApplication());
                    instance = agent;
                }
            }
        }
        return instance;
    }

    public static void init(Application application) {
        getInstance().attach(application);
    }

    private synchronized void attach(Application app) {
        if (app == null || app == application) {
            return;
        }
        application = app;
        microApplicationContext.attach(app);
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    public Application getApplicationContext() {
        return application;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
