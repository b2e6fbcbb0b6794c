/*
 * Stand-in for the Ariver (mini-program container) SDK: where a JS API call comes from: the activity showing the calling page.
 */
package com.alibaba.ariver.engine.api.bridge.model;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ApiContext {

    private final WeakReference<Activity> activity;

    public ApiContext(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity.get();
    }
}
