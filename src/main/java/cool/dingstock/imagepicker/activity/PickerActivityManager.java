/*
 * Tracks picker activities in a static list of weak references so they can be finished together or
 * the most recent one can be looked up. Callers register activities as they open and unregister
 * them later. finishAll closes every live, undestroyed activity and drops the list, after which
 * register builds a new one.
 */
package cool.dingstock.imagepicker.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PickerActivityManager {

    /**
     * Weak references let activities be collected even if unregister is never called; those
     * entries then hold null and stay in the list.
     */
    private static List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void register(Activity activity) {
        WeakReference<Activity> wr = new WeakReference<>(activity);
        if (activities == null) {
            activities = new ArrayList<>();
        }
        activities.add(wr);
    }

    public static void finishAll() {
        if (activities != null && activities.size() > 0) {
            for (WeakReference<Activity> weakReference : activities) {
                if (weakReference.get() != null && !weakReference.get().isDestroyed()) {
                    (weakReference.get()).finish();
                }
            }
            activities.clear();
            activities = null;
        }
    }

    public static Activity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            // Only the last registered entry is checked; if its activity was collected this
            // returns null rather than searching earlier entries.
            WeakReference<Activity> weakReference = activities.get(activities.size() - 1);
            if (weakReference != null) {
                return weakReference.get();
            }
        }

        return null;
    }

    public static void unregister(Activity activity) {
        if (activities == null || activities.size() == 0) {
            return;
        }
        WeakReference<Activity> target = null;
        for (WeakReference<Activity> weakReference : activities) {
            if (weakReference != null && weakReference.get() != null && weakReference.get() == activity) {
                target = weakReference;
                break;
            }
        }
        if (target != null) {
            activities.remove(target);
        }
    }

}
