package cool.dingstock.home.presenter;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.home.activity.HomeFashionBrandActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads every street-wear brand for HomeFashionBrandActivity; retry (the error view's tap) loads
 * them again.
 */
public class HomeFashionBrandPresenter extends BasePresenter<HomeFashionBrandActivity> {

    private Disposable request;

    public HomeFashionBrandPresenter(HomeFashionBrandActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        retry();
    }

    public void retry() {
        if (request != null) {
            request.dispose();
        }
        getView().showLoadingView();
        request = HomeApiProvider.homeApi().getStreetWearBrands().subscribe(result -> {
            if (!isViewActive()) {
                return;
            }
            if (result.getErr()) {
                getView().showErrorView(result.getMsg());
                return;
            }
            getView().hideLoadingView();
            getView().setItemList(result.getRes());
        }, throwable -> {
            if (isViewActive()) {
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
