// Stand-in for the FloatingX library (com.petterp.floatingx): helpers about activities. g() is the
// activity on top (tracked once tracking starts), e(activity) the view that floating content is
// added to in that activity (its decor view).
package com.petterp.floatingx.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class _FxExt {
    private static WeakReference<Activity> sTop;
    private static boolean sTracking;

    private _FxExt() {
    }

    public static Activity g() {
        return sTop == null ? null : sTop.get();
    }

    public static ViewGroup e(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** Starts following which activity is on top; the first call wins. */
    public static void startTracking(Context context) {
        if (sTracking || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) {
            return;
        }
        sTracking = true;
        if (context instanceof Activity) {
            sTop = new WeakReference<>((Activity) context);
        }
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTop = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTop = new WeakReference<>(activity);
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
                if (g() == activity) {
                    sTop = null;
                }
            }
        });
    }
}
