/*
 * Reads the category id from the fragment's arguments on every request. It asks HomeApi for that
 * category's street-wear components, then for further pages of recommends. refresh and loadMore
 * share one request field, so each disposes the other's pending call, and onDestroy disposes the
 * last. The number of recommends the components brought becomes the first key for loadMore.
 */
package cool.dingstock.home.presenter;

import android.os.Bundle;

import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearComponent;
import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearData;
import cool.dingstock.appbase.entity.bean.base.BasePageEntity;
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.home.fragment.HomeFashionFragment;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearRecommend;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The street-wear tab of a home category: refresh loads the tab's components (brand row, groups,
 * recommends); loadMore appends further recommends until the server has no further page.
 */
public class HomeFashionPresenter extends BasePresenter2<HomeFashionFragment> {

    private Disposable request;
    /** Cursor of the next page of recommends; null once the last page arrived. */
    private Long nextKey;

    public HomeFashionPresenter(HomeFashionFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refresh();
    }

    private String categoryId() {
        // A missing view, missing arguments or a missing category give a null id, which is passed
        // to the requests as it is.
        Bundle args = getView() == null ? null : getView().getArguments();
        HomeCategoryBean category = args == null ? null : args.getParcelable("category");
        return category == null ? null : category.getObjectId();
    }

    public void refresh() {
        dispose();
        request = HomeApiProvider.homeApi().getStreetWear(categoryId()).subscribe(result -> {
            if (!isViewActive()) {
                return;
            }
            getView().stopRefresh();
            HomeStreetWearData data = result.getErr() ? null : result.getRes();
            // A result without cells is treated like a failed request. stopRefresh has already run
            // before either branch.
            if (data == null || data.getCells() == null) {
                getView().showErrorView();
                return;
            }
            getView().hideLoadingView();
            getView().setComponents(data.getCells());
            // Further recommends follow the ones the components already hold.
            long shown = 0;
            // Only cells of type "recommend" with a list are counted. Two such cells with 10 and 6
            // entries make nextKey 16; no such cell makes it 0.
            for (HomeStreetWearComponent cell : data.getCells()) {
                if ("recommend".equals(cell.getType()) && cell.getRecommendList() != null) {
                    shown += cell.getRecommendList().size();
                }
            }
            // After a successful refresh nextKey is never null, so the next loadMore always makes
            // a request.
            nextKey = shown;
            getView().showLoading();
        }, throwable -> {
            if (isViewActive()) {
                getView().stopRefresh();
                getView().showErrorView();
            }
        });
    }

    public void loadMore() {
        // Before the first successful refresh nextKey is null, and clearAdapter is called without
        // any request.
        if (nextKey == null) {
            getView().clearAdapter();
            return;
        }
        dispose();
        // A key of 0 is sent as null, so a category whose components held no recommends asks for
        // the first page.
        request = HomeApiProvider.homeApi().getStreetWearRecommends(categoryId(), nextKey > 0 ? nextKey : null)
                .subscribe(result -> {
                    if (!isViewActive()) {
                        return;
                    }
                    BasePageEntity<HomeStreetWearRecommend> page = result.getErr() ? null : result.getRes();
                    // On an error nextKey is kept and showLoading is called, so the same page can
                    // be requested again.
                    if (page == null) {
                        getView().showLoading();
                        return;
                    }
                    getView().appendRecommends(page.getList());
                    // After the first page the server's key replaces the count. A null key ends
                    // paging through clearAdapter.
                    nextKey = page.getNextKey();
                    if (nextKey == null) {
                        getView().clearAdapter();
                    } else {
                        getView().showLoading();
                    }
                }, throwable -> {
                    if (isViewActive()) {
                        getView().showLoading();
                    }
                });
    }

    private void dispose() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }

    @Override
    public void onDestroy() {
        dispose();
        super.onDestroy();
    }
}
