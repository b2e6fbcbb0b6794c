/*
 * Stand-in for the mPaaS framework SDK: the context of the running micro applications: the top activity of
 * the host app (followed through activity lifecycle callbacks), the micro applications started in
 * it (the last started is on top until it finishes), and starting an activity for one of them.
 */
package com.alipay.mobile.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MicroApplicationContext {

    private final List<MicroApplication> applications = new CopyOnWriteArrayList<>();
    private volatile WeakReference<Activity> topActivity;
    private Application application;

    void attach(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                WeakReference<Activity> top = topActivity;
                if (top != null && top.get() == activity) {
                    topActivity = null;
                }
            }
        });
    }

    /**
     * The top activity of the host app, or null when none is alive.
     */
    public WeakReference<Activity> getTopActivity() {
        WeakReference<Activity> top = topActivity;
        if (top == null || top.get() == null || top.get().isFinishing()) {
            return null;
        }
        return top;
    }

    public void onApplicationStarted(MicroApplication app) {
        applications.remove(app);
        applications.add(app);
    }

    public void onApplicationFinished(MicroApplication app) {
        applications.remove(app);
    }

    public MicroApplication getTopApplication() {
        return applications.isEmpty() ? null : applications.get(applications.size() - 1);
    }

    /**
     * Starts the intent from the micro application's activity when it has a live one, else from
     * the application in a new task.
     */
    public void startActivity(MicroApplication app, Intent intent) {
        Context from = app == null ? null : app.getActivity();
        if (from == null) {
            from = application;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (from != null) {
            from.startActivity(intent);
        }
    }
}
