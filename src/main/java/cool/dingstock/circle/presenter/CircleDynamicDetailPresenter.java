/*
 * Shows one post and pages through its comments. reload fetches the post with its first comment
 * sections and stores the server's next-page key. loadMore sends that key to fetch the following
 * page and replaces it with the key that comes back. A null key means there is no further page,
 * and the load-more footer is hidden. Every callback first checks that the view is still attached
 * and does nothing if it is not.
 */
package cool.dingstock.circle.presenter;

import java.util.ArrayList;
import java.util.List;

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailBean;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicSectionBean;
import cool.dingstock.circle.activity.CircleDynamicDetailActivity;

/**
 * A post with its comments: the first load shows the post and its comment sections, later pages
 * add comments to the last section until the server has no next page.
 */
public class CircleDynamicDetailPresenter extends CirclePresenter<CircleDynamicDetailActivity> {

    /**
     * Paging cursor from the last successful response. It is null before the first load and after
     * the last page.
     */
    private Long nextKey;

    public CircleDynamicDetailPresenter(CircleDynamicDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        reload();
    }

    public void reload() {
        String id = postId();
        // Without a post id no request is made, and the error view shows at once.
        if (id == null || id.isEmpty()) {
            CircleDynamicDetailActivity view = getView();
            if (view != null) {
                view.showErrorView("帖子不存在");
            }
            return;
        }
        disposables.add(CircleApis.circle().getDynamicDetail(id).subscribe(result -> {
            CircleDynamicDetailActivity view = getView();
            if (view == null) {
                return;
            }
            CircleDynamicDetailBean detail = result.getRes();
            if (result.getErr() || detail == null || detail.getPost() == null) {
                view.showErrorView(result.getMsg());
                return;
            }
            view.hideLoadingView();
            List<CircleDynamicSectionBean> sections = detail.getSections();
            // Comments are set before the post data. A missing sections list becomes an empty one.
            view.setCommentsData(sections == null ? new ArrayList<>() : sections);
            view.setPostData(detail.getPost());
            nextKey = detail.getNextKey();
            if (nextKey == null) {
                view.hideLoadMore();
            } else {
                view.openLoadMore();
            }
        }, e -> {
            CircleDynamicDetailActivity view = getView();
            if (view != null) {
                view.showErrorView(e.getMessage());
            }
        }));
    }

    public void loadMore() {
        String id = postId();
        // With no cursor there is no next page, so the footer is hidden and nothing is requested.
        if (nextKey == null || id == null) {
            CircleDynamicDetailActivity view = getView();
            if (view != null) {
                view.hideLoadMore();
            }
            return;
        }
        disposables.add(CircleApis.circle().commentPage(id, nextKey).subscribe(result -> {
            CircleDynamicDetailActivity view = getView();
            if (view == null) {
                return;
            }
            // A failed page only closes the footer and keeps nextKey, so the next loadMore asks
            // for the same page again.
            if (result.getErr() || result.getRes() == null) {
                view.closeLoadMore();
                return;
            }
            // The page's sections are flattened into one list. Sections of 3 and 2 comments add 5
            // comments, in section order, to the screen.
            List<CircleDynamicDetailCommentsBean> comments = new ArrayList<>();
            if (result.getRes().getSections() != null) {
                for (CircleDynamicSectionBean section : result.getRes().getSections()) {
                    if (section.getComments() != null) {
                        comments.addAll(section.getComments());
                    }
                }
            }
            view.addComments(comments);
            nextKey = result.getRes().getNextKey();
            if (nextKey == null) {
                view.hideLoadMore();
            } else {
                view.closeLoadMore();
            }
        }, e -> {
            CircleDynamicDetailActivity view = getView();
            if (view != null) {
                view.closeLoadMore();
            }
        }));
    }
}
