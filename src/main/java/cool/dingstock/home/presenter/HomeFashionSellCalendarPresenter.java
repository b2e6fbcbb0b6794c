package cool.dingstock.home.presenter;

import android.text.TextUtils;

import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearGroupSection;
import cool.dingstock.appbase.entity.bean.base.BasePageEntity;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.home.activity.HomeFashionSellCalendarActivity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A brand's sell calendar: requestData(false) loads the first page (pull to refresh, retry),
 * requestData(true) the next one; the load-more row ends with the last page.
 */
public class HomeFashionSellCalendarPresenter extends BasePresenter<HomeFashionSellCalendarActivity> {

    private Disposable request;
    private Long nextKey;

    public HomeFashionSellCalendarPresenter(HomeFashionSellCalendarActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestData(false);
    }

    public void requestData(boolean loadMore) {
        String brandId = getView().getBrandId();
        if (TextUtils.isEmpty(brandId) || getView().isFinishing()) {
            return;
        }
        if (loadMore && nextKey == null) {
            getView().endLoadMore();
            return;
        }
        if (request != null) {
            request.dispose();
        }
        request = HomeApiProvider.homeApi().getSellCalendar(brandId, loadMore ? nextKey : null).subscribe(result -> {
            if (!isViewActive()) {
                return;
            }
            getView().closePullRefresh();
            BasePageEntity<HomeStreetWearGroupSection> page = result.getErr() ? null : result.getRes();
            if (page == null) {
                if (loadMore) {
                    getView().openLoadMore();
                } else {
                    getView().showErrorView(result.getMsg());
                }
                return;
            }
            getView().hideLoadingView();
            if (!loadMore && (page.getList() == null || page.getList().isEmpty())) {
                getView().showEmptyView();
            }
            getView().setItemData(page.getList(), loadMore);
            nextKey = page.getNextKey();
            if (nextKey == null) {
                getView().endLoadMore();
            } else {
                getView().openLoadMore();
            }
        }, throwable -> {
            if (!isViewActive()) {
                return;
            }
            getView().closePullRefresh();
            if (loadMore) {
                getView().openLoadMore();
            } else {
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
