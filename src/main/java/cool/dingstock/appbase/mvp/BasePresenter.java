package cool.dingstock.appbase.mvp;

/**
 * Presenter of a {@link DCActivity}: built by the activity's createPresenter with the activity
 * itself, bound to the activity's views with ButterKnife, and told of every lifecycle step.
 *
 * @param <V> the activity it works for
 */
public class BasePresenter<V> {

    private V activity;

    public BasePresenter(V activity) {
        this.activity = activity;
    }

    /** The activity, or null after onDestroy. */
    public V getActivity() {
        return activity;
    }

    public V getView() {
        return activity;
    }

    public boolean isViewActive() {
        return activity != null;
    }

    public void onCreate() {
    }

    public void onNewIntent() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        activity = null;
    }
}
