/*
 * Stand-in for the Ariver (mini-program container) SDK: where a page is shown: the activity that hosts it.
 */
package com.alibaba.ariver.app.api;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class PageContext {

    private final WeakReference<Activity> activity;

    public PageContext(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return activity.get();
    }
}
