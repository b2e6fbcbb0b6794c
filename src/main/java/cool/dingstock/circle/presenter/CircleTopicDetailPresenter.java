/*
 * Loads one topic's detail for CircleTopicDetailActivity and pages through its posts with a
 * cursor, and joins or leaves the topic. loadDynamics(false) fetches the first page, which brings
 * the head data and the first posts, and resets the cursor; loadDynamics(true) sends the cursor
 * from the previous page and appends what comes back. onCreate starts the first load. Every
 * request goes into one CompositeDisposable that onDestroy clears, and each callback fetches the
 * view again and stops if it is gone.
 */
package cool.dingstock.circle.presenter;

import cool.dingstock.appbase.entity.bean.topic.TopicDetailEntity;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.circle.activity.CircleTopicDetailActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * One topic (talk): its head data and its posts page by page, and joining or leaving it.
 */
public class CircleTopicDetailPresenter extends BasePresenter<CircleTopicDetailActivity> {

    /**
     * Holds every request's subscription so onDestroy can cancel them together; clear() keeps the
     * container usable, unlike dispose().
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Paging cursor from the last successful response; null means no page loaded yet or no further
     * page, and a load-more call made while it is null ends at once.
     */
    private Long nextKey;

    public CircleTopicDetailPresenter(CircleTopicDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadDynamics(false);
    }

    public void loadDynamics(boolean loadMore) {
        CircleTopicDetailActivity view = getView();
        // Without a view or a topic id there is nothing to request, and no loading or error state
        // is touched.
        if (view == null || view.getTopicId() == null) {
            return;
        }
        if (!loadMore) {
            // A fresh load drops the old cursor so the request asks for the first page.
            nextKey = null;
        } else if (nextKey == null) {
            view.endLoadMore();
            return;
        }
        // nextKey is read here when the request starts and is replaced only after a successful
        // response, so a failed page can be retried with the same key.
        disposables.add(CircleApis.find().getTopicDetail(view.getTopicId(), nextKey).subscribe(result -> {
            // The view may have been detached while the request was running.
            CircleTopicDetailActivity v = getView();
            if (v == null) {
                return;
            }
            v.hideLoadingView();
            TopicDetailEntity detail = result.getRes();
            // A server error flag or a missing body: a failed load-more only closes the footer and
            // keeps the list, while a failed first load replaces the page with the error view.
            if (result.getErr() || detail == null) {
                if (loadMore) {
                    v.endLoadMore();
                } else {
                    v.showErrorView(result.getMsg());
                }
                return;
            }
            // Head data comes only with the first page; a null talk leaves the old head in place.
            if (!loadMore && detail.getTalk() != null) {
                v.setHeadData(CircleTopicMapper.toTopic(detail.getTalk()));
            }
            // true (first page) replaces the list and false appends to it.
            v.setDynamicItemList(!loadMore, detail.getPosts());
            nextKey = detail.getNextKey();
            // A first page without posts shows the empty view; otherwise a null next key tells the
            // list there is nothing more to load.
            if (!loadMore && (detail.getPosts() == null || detail.getPosts().isEmpty())) {
                v.showEmptyView();
            } else if (nextKey == null) {
                v.endLoadMore();
            }
        }, e -> {
            // Transport failures follow the same split as the server-error branch, using the
            // throwable's message.
            CircleTopicDetailActivity v = getView();
            if (v != null) {
                v.hideLoadingView();
                if (loadMore) {
                    v.endLoadMore();
                } else {
                    v.showErrorView(e.getMessage());
                }
            }
        }));
    }

    /** Joins (subscribe) or leaves the topic. */
    public void subscribe(boolean subscribe) {
        CircleTopicDetailActivity view = getView();
        if (view == null || view.getTopicId() == null) {
            return;
        }
        // The view's joined state changes only after the server accepts the request; on failure it
        // stays as it was and a toast shows the message.
        disposables.add(CircleApis.find().followTalk(view.getTopicId(), subscribe).subscribe(result -> {
            CircleTopicDetailActivity v = getView();
            if (v == null) {
                return;
            }
            if (!result.getErr()) {
                v.updateSubscribed(subscribe);
            } else {
                v.showToastShort(result.getMsg());
            }
        }, e -> {
            CircleTopicDetailActivity v = getView();
            if (v != null) {
                v.showToastShort(e.getMessage());
            }
        }));
    }

    /** The identify topic is for VIP members only: the user agreed to go and see the VIP offer. */
    public void onRestrictConfirmed() {
        CircleTopicDetailActivity view = getView();
        if (view != null) {
            // The loading dialog is hidden before routing so it is not left over the screen on
            // return.
            view.hideLoadingDialog();
            view.Router(cool.dingstock.appbase.constant.MineConstant.Uri.VIP_CENTER).start();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing before super cancels pending requests, so no callback runs against a destroyed
        // view.
        disposables.clear();
        super.onDestroy();
    }
}
