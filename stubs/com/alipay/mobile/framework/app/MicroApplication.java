/*
 * Stand-in for the mPaaS framework SDK: one running micro application: its id and the activity showing it.
 */
package com.alipay.mobile.framework.app;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MicroApplication {

    private final String appId;
    private final WeakReference<Activity> activity;

    public MicroApplication(String appId, Activity activity) {
        this.appId = appId;
        this.activity = new WeakReference<>(activity);
    }

    public String getAppId() {
        return appId;
    }

    public Activity getActivity() {
        Activity a = activity.get();
        return a == null || a.isFinishing() ? null : a;
    }
}
