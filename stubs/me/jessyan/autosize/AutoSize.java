// Stand-in for the AndroidAutoSize library (me.jessyan.autosize): scales every activity so that
// the design width (or height) in dp fills the screen: when an activity is created or started its
// display density becomes screen pixels / design dp (font scale kept), and so does the app's.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    private static boolean sInitialized;

    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        AutoSizeConfig.getInstance().init(application);
        // The library's callbacks skip activities that implement CancelAdapt and use the design
        // size of those that implement CustomAdapt; this stub adapts every activity to the global
        // design size.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensityOfGlobal(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                autoConvertDensityOfGlobal(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.isBaseOnWidth()) {
            autoConvertDensity(activity, config.getDesignWidthInDp(), true);
        } else {
            autoConvertDensity(activity, config.getDesignHeightInDp(), false);
        }
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (sizeInDp <= 0 || config.getInitDensity() <= 0) {
            return;
        }
        // The library also sets the metrics' xdpi when it adapts; this stub changes only density,
        // densityDpi and scaledDensity, on the activity and on the app.
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? activityMetrics.widthPixels : activityMetrics.heightPixels;
        float targetDensity = screenSize / sizeInDp;
        float targetScaledDensity = targetDensity
                * (config.getInitScaledDensity() / config.getInitDensity());
        int targetDensityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        apply(activityMetrics, targetDensity, targetDensityDpi, targetScaledDensity);
        if (config.getApplication() != null) {
            apply(config.getApplication().getResources().getDisplayMetrics(),
                    targetDensity, targetDensityDpi, targetScaledDensity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
