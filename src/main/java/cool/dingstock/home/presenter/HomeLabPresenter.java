package cool.dingstock.home.presenter;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.home.activity.HomeLabActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads the lab's entries for HomeLabActivity; reload (the error view's tap) loads them again.
 */
public class HomeLabPresenter extends BasePresenter<HomeLabActivity> {

    private Disposable request;

    public HomeLabPresenter(HomeLabActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        reload();
    }

    public void reload() {
        if (request != null) {
            request.dispose();
        }
        getView().showLoadingView();
        request = HomeApiProvider.homeApi().getLabList().subscribe(result -> {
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
