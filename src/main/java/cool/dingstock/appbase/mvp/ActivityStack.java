package cool.dingstock.appbase.mvp;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens (every {@link BaseActivity} adds itself on create and leaves on destroy)
 * in start order, so code without an activity at hand (login, floating windows, routes started from
 * a service) can reach the one on top.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<BaseActivity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack instance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(BaseActivity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently started screen still open, or null when none is.
     */
    public synchronized BaseActivity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            BaseActivity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public BaseActivity topActivity() {
        return getTopActivity();
    }

    public BaseActivity currentActivity() {
        return getTopActivity();
    }
}
