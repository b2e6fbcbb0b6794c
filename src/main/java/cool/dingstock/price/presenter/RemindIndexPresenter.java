/*
 * Loads the user's reminders page by page into the activity and deletes them one at a time.
 * nextKey links the loads: a first-page call sends no key and replaces the list, and a load-more
 * call sends the stored key and appends. Each callback returns early when the activity is no
 * longer active.
 */
package cool.dingstock.price.presenter;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.widget.SwipeMenuLayout;
import cool.dingstock.lib_base.api.PriceApi;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.price.activity.PriceRemindIndexActivity;

/**
 * Pages the user's price reminders into the reminder list and deletes them.
 */
public class RemindIndexPresenter extends BasePresenter<PriceRemindIndexActivity> {

    /** Key of the next page; null once the last page is in. */
    private Long nextKey;

    public RemindIndexPresenter(PriceRemindIndexActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadRemindList(false);
    }

    /** The first page (replacing the list), or with loadMore the next one. */
    public void loadRemindList(boolean loadMore) {
        // Without a key there is no further page, so load-more just ends and no request is sent.
        if (loadMore && nextKey == null) {
            if (isViewActive()) getView().endLoadMore();
            return;
        }
        PriceApi.getInstance().loadRemindList(loadMore ? nextKey : null, new ApiCallback<PriceApi.RemindPage>() {
            @Override
            public void onSucceed(PriceApi.RemindPage page) {
                if (!isViewActive()) return;
                getView().hideLoadingView();
                // A null page counts as the last one, which also ends later load-more calls.
                nextKey = page == null ? null : page.nextKey;
                boolean empty = page == null || page.list == null || page.list.isEmpty();
                if (!loadMore) {
                    // Load-more is reopened on every first-page load, so a list that reached its
                    // end before a reload can page again.
                    getView().openLoadMore();
                }
                getView().setItemList(!loadMore, page == null ? null : page.list);
                // An empty first page shows the empty view and hides the footer. Otherwise a null
                // key ends load-more; for example, a first page of three rows with no next key
                // shows the rows and then ends paging.
                if (!loadMore && empty) {
                    getView().showEmptyView();
                    getView().hideLoadMore();
                } else if (nextKey == null) {
                    getView().endLoadMore();
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (!isViewActive()) return;
                // A failed load-more keeps the rows already shown and only ends the footer. A
                // failed first load shows the error view.
                if (loadMore) {
                    getView().endLoadMore();
                } else {
                    getView().showErrorView(errorMsg);
                }
            }
        });
    }

    public void deleteRemind(String remindId, int position, SwipeMenuLayout swipeMenuLayout) {
        PriceApi.getInstance().deleteRemind(remindId, new ApiCallback<String>() {
            @Override
            public void onSucceed(String data) {
                if (!isViewActive()) return;
                // The swipe menu is closed before the row at that position is removed, and it may
                // be null.
                if (swipeMenuLayout != null) swipeMenuLayout.quickClose();
                getView().delSuccess(position);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (!isViewActive()) return;
                getView().delFailed();
            }
        });
    }
}
