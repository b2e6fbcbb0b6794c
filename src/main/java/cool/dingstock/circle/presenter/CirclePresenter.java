/*
 * Base presenter for screens that show comments on a post. Subclasses supply the post, and for
 * replies the top-level comment, that the actions target, through postId and mainCommentId. Each
 * action ignores an empty id or text, calls the circle API, and reports the answer to the attached
 * activity, doing nothing if the activity has gone. Successful sends and deletes also post an
 * EventCommentCount carrying the post id.
 */
package cool.dingstock.circle.presenter;

import android.text.TextUtils;

import cool.dingstock.appbase.entity.event.circle.EventCommentCount;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.circle.activity.CircleCommentBaseActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;

/**
 * The comment actions shared by the comment screens: sending a comment or a reply, deleting one's
 * own comment and reporting one. Each answer goes back to the screen (onCommentSuccess,
 * onCommentDelSuccess, a toast); the post's comment count is told to other screens on EventBus.
 */
public class CirclePresenter<V extends CircleCommentBaseActivity> extends BasePresenter<V> {

    /**
     * Shared with subclasses, so their requests are cleared in onDestroy too.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public CirclePresenter(V activity) {
        super(activity);
    }

    /** The post the comments are on. */
    protected String postId() {
        V view = getView();
        return view == null ? null : view.getMainId();
    }

    /** The top-level comment a reply goes under; null on the post's own page. */
    protected String mainCommentId() {
        // Default for the post's own page. A subclass overrides it to target a comment's replies.
        return null;
    }

    public void sendComment(String content, String replyToId) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // With no explicit target, the reply mentions the main comment. That is null on the post's
        // own page, so the comment goes directly under the post.
        String mentioned = replyToId;
        if (mentioned == null) {
            mentioned = mainCommentId();
        }
        disposables.add(CircleApis.circle()
                .postComment(postId(), mentioned, mainCommentId(), content, null, null, null)
                .subscribe(result -> {
                    V view = getView();
                    if (view == null) {
                        return;
                    }
                    if (!result.getErr() && result.getRes() != null) {
                        view.onCommentSuccess(result.getRes());
                        // The true flag marks a new comment and deletion posts false, so listeners
                        // can raise or lower the post's count.
                        EventBus.getDefault().post(new EventCommentCount(true, postId()));
                    } else {
                        view.onCommentFailed(result.getMsg());
                    }
                }, e -> {
                    V view = getView();
                    if (view != null) {
                        view.onCommentFailed(e.getMessage());
                    }
                }));
    }

    public void deleteComment(String commentId, int sectionIndex, int itemIndex) {
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        disposables.add(CircleApis.circle().deleteComment(commentId).subscribe(result -> {
            V view = getView();
            if (view == null) {
                return;
            }
            if (!result.getErr()) {
                view.onCommentDelSuccess(commentId, sectionIndex, itemIndex);
                EventBus.getDefault().post(new EventCommentCount(false, postId()));
            } else {
                view.onCommentDelFailed(result.getMsg());
            }
        }, e -> {
            V view = getView();
            if (view != null) {
                view.onCommentDelFailed(e.getMessage());
            }
        }));
    }

    public void reportComment(String commentId) {
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        disposables.add(CircleApis.circle().reportComment(commentId).subscribe(result -> {
            V view = getView();
            if (view != null) {
                // A server error shows its message; success shows a fixed confirmation text.
                view.showToastShort(result.getErr() ? result.getMsg() : "举报成功");
            }
        }, e -> {
            V view = getView();
            if (view != null) {
                view.showToastShort(e.getMessage());
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Clearing disposes pending requests, so no callback reaches an activity that is being
        // destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
