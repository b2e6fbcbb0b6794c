/*
 * Lists the current user's common posts page by page and deletes one on request. Each load reads
 * the signed-in user first and shows the empty view when there is none. Otherwise it fetches posts
 * by the user's object id with the stored cursor, hands them to the activity and sets the footer
 * from the next key. A successful delete removes the row and posts EventDynamicRemove on EventBus.
 */
package cool.dingstock.circle.presenter;

import cool.dingstock.appbase.entity.bean.circle.UserPostsEntity;
import cool.dingstock.appbase.entity.event.circle.EventDynamicRemove;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.circle.activity.CircleMineActivity;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user's own posts, page by page, and deleting one of them. Without a signed-in user
 * the page shows empty.
 */
public class CircleMinePresenter extends BasePresenter<CircleMineActivity> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private Long nextKey;

    public CircleMinePresenter(CircleMineActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadDynamics(false);
    }

    /** loadMore: the page after the last one; otherwise the first page again. */
    public void loadDynamics(boolean loadMore) {
        // The user is checked on every call, load-more included, so signing out between pages ends
        // in the empty view.
        DCUser user = UserManager.getInstance().getCurrentUser();
        CircleMineActivity view = getView();
        if (user == null || user.getObjectId() == null) {
            if (view != null) {
                view.hideLoadingView();
                view.closePullRefresh();
                view.showEmptyView();
            }
            return;
        }
        // A fresh load resets the cursor to ask for the first page. A load-more with no cursor
        // ends the footer without sending a request.
        if (!loadMore) {
            nextKey = null;
        } else if (nextKey == null) {
            if (view != null) {
                view.endLoadMore();
            }
            return;
        }
        disposables.add(CircleApis.mine().commonPosts(user.getObjectId(), nextKey, "common").subscribe(result -> {
            // The view is read again inside the callback, because the one captured before the
            // request may be gone by the time the answer arrives.
            CircleMineActivity v = getView();
            if (v == null) {
                return;
            }
            v.hideLoadingView();
            v.closePullRefresh();
            UserPostsEntity page = result.getRes();
            if (result.getErr() || page == null) {
                if (loadMore) {
                    v.endLoadMore();
                } else {
                    v.showErrorView(result.getMsg());
                }
                return;
            }
            v.setDynamicItemList(!loadMore, page.getList());
            nextKey = page.getNextKey();
            // There are three outcomes: an empty first page shows the empty view, a null key ends
            // load-more, and any other key keeps load-more open.
            if (!loadMore && (page.getList() == null || page.getList().isEmpty())) {
                v.showEmptyView();
            } else if (nextKey == null) {
                v.endLoadMore();
            } else {
                v.openLoadMore();
            }
        }, e -> {
            CircleMineActivity v = getView();
            if (v == null) {
                return;
            }
            v.hideLoadingView();
            v.closePullRefresh();
            if (loadMore) {
                v.endLoadMore();
            } else {
                v.showErrorView(e.getMessage());
            }
        }));
    }

    /**
     * position is the row index the caller passes. The row at that index is removed once the
     * server confirms, so it must still match the post by then.
     */
    public void deleteDynamic(String objectId, int position) {
        disposables.add(CircleApis.circle().deletePost(objectId).subscribe(result -> {
            CircleMineActivity v = getView();
            if (v == null) {
                return;
            }
            if (!result.getErr()) {
                v.removeItem(position);
                // Other screens learn of the removal through this event.
                EventBus.getDefault().post(new EventDynamicRemove(objectId));
            } else {
                v.hideLoadingDialog();
                v.showFailedDialog(result.getMsg());
            }
        }, e -> {
            CircleMineActivity v = getView();
            if (v != null) {
                v.hideLoadingDialog();
                v.showFailedDialog(e.getMessage());
            }
        }));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
