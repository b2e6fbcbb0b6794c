package cool.dingstock.home.presenter;

import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.net.api.home.HomeHelper;
import cool.dingstock.home.fragment.HomeFragment;
import cool.dingstock.lib_base.entity.bean.home.HomeData;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads the home data for HomeFragment: its categories become the tabs (the first one the DingChao
 * feed) and the data is kept in HomeHelper for the pages. A failure shows the error view, whose tap
 * calls refresh again.
 */
public class HomePresenter extends BasePresenter2<HomeFragment> {

    private Disposable request;

    public HomePresenter(HomeFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refresh();
    }

    public void refresh() {
        if (request != null) {
            request.dispose();
        }
        request = HomeApiProvider.homeApi().getHomeInfo().subscribe(result -> {
            if (!isViewActive()) {
                return;
            }
            HomeData data = result.getRes();
            if (result.getErr() || data == null) {
                getView().showErrorView(result.getMsg());
                return;
            }
            HomeHelper.getInstance().homeData = data;
            getView().hideLoadingView();
            getView().loadTabs(data.getCategories());
            getView().setupTabs(data.getCategories(), data.getItems());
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
