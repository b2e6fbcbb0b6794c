/*
 * Keeps one feed request at a time for the fragment's channel: loadProducts starts it, the answer
 * stores the next page key and hands the rows to the view, and onDestroy cancels it. A refresh
 * asks without a key and replaces what is shown; a load-more uses the stored key and stops once
 * none is left.
 */
package cool.dingstock.monitor.presenter;

import java.util.ArrayList;
import java.util.List;

import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean;
import cool.dingstock.appbase.entity.bean.monitor.MonitorDataBean;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.net.api.monitor.MonitorApi;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;
import cool.dingstock.monitor.fragment.MonitorContentFragment;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads the products a monitor channel pushed (the fragment's channel, newest first) page by page
 * into MonitorContentFragment: the first page on create, pull-to-refresh and retry, the next page
 * when the list asks for more.
 */
public class MonitorContentPresenter extends BasePresenter2<MonitorContentFragment> {

    private final MonitorApi monitorApi = new MonitorApi(RxRetrofitServiceManager.INSTANCE.getRetrofit());
    /** Key of the next page; null once the last page is in. */
    private Long nextKey;
    private Disposable request;
    /**
     * Whether the request in flight is a refresh, so a load-more does not cancel it.
     */
    private boolean requestIsRefresh;

    public MonitorContentPresenter(MonitorContentFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadProducts(true);
    }

    public void loadProducts(final boolean refresh) {
        if (!isViewActive()) return;
        // A load-more after the last page or during a refresh does nothing; a refresh cancels
        // whatever is in flight, and a second load-more replaces the first with the same key.
        if (!refresh && nextKey == null) return;
        if (!refresh && requestIsRefresh && request != null && !request.isDisposed()) return;
        if (request != null) request.dispose();
        requestIsRefresh = refresh;
        request = monitorApi.getFeedPage(refresh ? null : nextKey, getView().getChannelId()).subscribe(result -> {
            if (!isViewActive()) return;
            MonitorContentFragment view = getView();
            view.hideRefresh();
            if (result.getErr() || result.getRes() == null) {
                if (refresh) {
                    view.showErrorView(result.getMsg());
                } else {
                    view.resetList();
                }
                return;
            }
            view.hideLoadingView();
            MonitorDataBean data = result.getRes();
            // Stored before the rows are shown; null here makes later load-mores return early.
            nextKey = data.getNextKey();
            // Missing feeds count as an empty page.
            List<MonitorProductBean> feeds = data.getFeeds() == null ? new ArrayList<>() : data.getFeeds();
            if (refresh) {
                view.reloadAdapter();
            }
            view.showProducts(feeds, refresh);
            // An empty first page shows the empty view; otherwise resetList is called only while
            // more pages remain.
            if (refresh && feeds.isEmpty()) {
                view.showEmptyView();
            } else if (nextKey != null) {
                view.resetList();
            }
        }, throwable -> {
            if (!isViewActive()) return;
            getView().hideRefresh();
            if (refresh) {
                getView().showErrorView(throwable.getMessage());
            } else {
                getView().resetList();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the callbacks from reaching a destroyed fragment.
        if (request != null) request.dispose();
        super.onDestroy();
    }
}
