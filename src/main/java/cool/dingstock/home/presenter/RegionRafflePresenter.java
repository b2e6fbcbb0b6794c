/*
 * Fetches the user's subscribed regions from the home API and hands them to the activity's tabs.
 * The single request Disposable is disposed by each new load and by onDestroy, so an answer to an
 * earlier load cannot reach the view.
 */
package cool.dingstock.home.presenter;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.home.activity.HomeRegionRaffleActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads the user's subscribed regions, one tab each on HomeRegionRaffleActivity; loadRegions runs
 * again after the region manager returns and on the error view's tap.
 */
public class RegionRafflePresenter extends BasePresenter<HomeRegionRaffleActivity> {

    private Disposable request;

    public RegionRafflePresenter(HomeRegionRaffleActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadRegions();
    }

    public void loadRegions() {
        // Disposing the previous request first keeps a retry and a return from the region manager
        // from racing to set the tabs.
        if (request != null) {
            request.dispose();
        }
        request = HomeApiProvider.homeApi().getMyRegions().subscribe(result -> {
            if (!isViewActive()) {
                return;
            }
            // The loading dialog is hidden on every outcome, and hideErrorView below clears an
            // error view left by an earlier failure.
            getView().hideLoadingDialog();
            if (result.getErr()) {
                getView().showErrorView(result.getMsg());
                return;
            }
            getView().hideErrorView();
            getView().setTabData(result.getRes());
        }, throwable -> {
            if (isViewActive()) {
                getView().hideLoadingDialog();
                getView().showErrorView(throwable.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
