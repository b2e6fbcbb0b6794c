/*
 * Shows the replies under one comment and lets the user reply there. Overriding mainCommentId with
 * the activity's comment id redirects the inherited send action. As a result, a reply with no
 * explicit target mentions this comment and sits under it. reload fetches the replies and wraps
 * them in a single section.
 */
package cool.dingstock.circle.presenter;

import java.util.ArrayList;
import java.util.List;

import cool.dingstock.appbase.entity.bean.circle.CircleCommentDetailBean;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicSectionBean;
import cool.dingstock.circle.activity.CircleSubCommentDetailActivity;

/**
 * The replies of one comment: loads them as one section under "全部回复"; a reply is posted under
 * the comment (its id is the reply's main comment).
 */
public class CircleSubCommentDetailPresenter extends CirclePresenter<CircleSubCommentDetailActivity> {

    public CircleSubCommentDetailPresenter(CircleSubCommentDetailActivity activity) {
        super(activity);
    }

    @Override
    protected String mainCommentId() {
        CircleSubCommentDetailActivity view = getView();
        return view == null ? null : view.getMainCommentId();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        reload();
    }

    public void reload() {
        String id = mainCommentId();
        // Without a comment id nothing is requested, and no error view appears.
        if (id == null || id.isEmpty()) {
            return;
        }
        // No page key is passed to this first request.
        disposables.add(CircleApis.circle().commentDetail(id, null).subscribe(result -> {
            CircleSubCommentDetailActivity view = getView();
            if (view == null) {
                return;
            }
            CircleCommentDetailBean detail = result.getRes();
            if (result.getErr() || detail == null) {
                view.showErrorView(result.getMsg());
                return;
            }
            view.hideLoadingView();
            // A missing reply list becomes an empty one, so the section is still shown.
            ArrayList<CircleDynamicDetailCommentsBean> replies = detail.getList() == null ? new ArrayList<>() : detail.getList();
            List<CircleDynamicSectionBean> sections = new ArrayList<>();
            // A missing next key is stored as -1 in the section; a key of 5 stays 5.
            sections.add(new CircleDynamicSectionBean("全部回复", replies, detail.getNextKey() == null ? -1L : detail.getNextKey()));
            view.setCommentsData(sections);
        }, e -> {
            CircleSubCommentDetailActivity view = getView();
            if (view != null) {
                view.showErrorView(e.getMessage());
            }
        }));
    }
}
