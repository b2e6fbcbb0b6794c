/*
 * Loads the community feed: a recommended-topics header and the newest posts. onCreate starts both
 * requests. The topics come from the rank-topics API and are mapped into one header bean. Posts
 * are paged with a cursor kept in nextKey, which is reset on a first-page load and replaced after
 * each page. Callbacks return early once the fragment is gone, and onDestroy clears the
 * subscriptions.
 */
package cool.dingstock.circle.presenter;

import cool.dingstock.appbase.entity.bean.home.HomePostData;
import cool.dingstock.appbase.entity.bean.topic.TopListEntity;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.circle.fragment.CircleDynamicFragment;
import cool.dingstock.lib_base.entity.bean.circle.CircleTopicListBean;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The circle's feed: the newest posts page by page, with the recommended topics above them.
 */
public class CircleDynamicPresenter extends BasePresenter2<CircleDynamicFragment> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private Long nextKey;

    public CircleDynamicPresenter(CircleDynamicFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadRecommendTopics();
        loadDynamics(false, true);
    }

    public void loadRecommendTopics() {
        // Any failure, or an empty topic list, leaves the header out with no error shown, because
        // the error callback does nothing.
        disposables.add(CircleApis.find().getRankTopics(null).subscribe(result -> {
            CircleDynamicFragment view = getView();
            TopListEntity list = result.getRes();
            if (view == null || result.getErr() || list == null || list.getResult() == null || list.getResult().isEmpty()) {
                return;
            }
            CircleTopicListBean bean = new CircleTopicListBean();
            bean.setHeader("推荐话题");
            bean.setTopics(CircleTopicMapper.toTopics(list.getResult()));
            view.setRecommend(bean);
        }, e -> {
        }));
    }

    /** loadMore: the page after the last one; refresh: the first page again. */
    public void loadDynamics(boolean loadMore, boolean refresh) {
        // A first-page load clears the cursor, so latestPosts(null) is sent. A load-more with no
        // cursor left only hides the footer.
        if (!loadMore) {
            nextKey = null;
        } else if (nextKey == null) {
            CircleDynamicFragment view = getView();
            if (view != null) {
                view.hideLoadMore();
            }
            return;
        }
        disposables.add(CircleApis.home().latestPosts(nextKey).subscribe(result -> {
            CircleDynamicFragment view = getView();
            if (view == null) {
                return;
            }
            view.hideLoadingView();
            view.stopRefresh();
            HomePostData page = result.getRes();
            if (result.getErr() || page == null) {
                if (loadMore) {
                    view.setLoadMoreFailed();
                } else {
                    view.showErrorView(result.getMsg());
                }
                return;
            }
            // With refresh set, the list is rebuilt before the page is shown. showDynamics gets
            // true for a first page and false for an appended one.
            if (refresh) {
                view.reloadItems();
            }
            view.showDynamics(!loadMore, page.getPosts());
            nextKey = page.getNextKey();
            // An empty first page clears the list. Otherwise a null cursor marks the last page and
            // hides the footer; when more pages remain, nothing else is called.
            if (!loadMore && (page.getPosts() == null || page.getPosts().isEmpty())) {
                view.clearItems();
            } else if (nextKey == null) {
                view.hideLoadMore();
            }
        }, e -> {
            CircleDynamicFragment view = getView();
            if (view == null) {
                return;
            }
            view.hideLoadingView();
            view.stopRefresh();
            // A failed load-more marks the footer as failed and keeps the list. A failed first
            // page shows the error view instead.
            if (loadMore) {
                view.setLoadMoreFailed();
            } else {
                view.showErrorView(e.getMessage());
            }
        }));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
