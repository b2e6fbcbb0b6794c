package cool.dingstock.appbase.mvp;

/**
 * Presenter of a {@link DCFragment}: built by the fragment's createPresenter with the fragment
 * itself and told of the fragment's lifecycle.
 *
 * @param <V> the fragment it works for
 */
public class BasePresenter2<V> {

    private V fragment;

    public BasePresenter2(V fragment) {
        this.fragment = fragment;
    }

    /** The fragment, or null after onDestroy. */
    public V getFragment() {
        return fragment;
    }

    public V getView() {
        return fragment;
    }

    public boolean isViewActive() {
        return fragment != null;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        fragment = null;
    }
}
