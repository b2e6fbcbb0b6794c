/*
 * refresh and loadMore share one request field, so each starts by disposing the other's pending
 * call, and onDestroy disposes the last. refresh hands the whole HomeData to the view, or null on
 * any error, and sets nextKey from it. loadMore uses and advances nextKey and turns the load-more
 * row on or off.
 */
package cool.dingstock.home.presenter;

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean;
import cool.dingstock.appbase.entity.bean.home.HomePostData;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.home.fragment.HomeDingChaoFragment;
import cool.dingstock.lib_base.entity.bean.home.HomeData;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * The DingChao feed: refresh loads the home data (head items, banner, floating button and the first
 * posts); loadMore appends the next page of posts, counted from the posts already shown, until the
 * server has no further page.
 */
public class HomeDingChaoPresenter extends BasePresenter2<HomeDingChaoFragment> {

    private Disposable request;
    /** Cursor of the next page of posts; null once the last page arrived. */
    private Long nextKey;

    public HomeDingChaoPresenter(HomeDingChaoFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refresh();
    }

    public void refresh() {
        dispose();
        request = HomeApiProvider.homeApi().getHomeInfo().subscribe(result -> {
            if (!isViewActive()) {
                return;
            }
            getView().stopRefresh();
            // A server error and a missing result both reach setHomeData as null, as does a failed
            // request below. In those cases the view gets no fab data and nextKey keeps its old
            // value.
            HomeData data = result.getErr() ? null : result.getRes();
            getView().setHomeData(data);
            if (data == null) {
                return;
            }
            getView().setFabData(data.getFab());
            List<CircleDynamicBean> posts = data.getPosts();
            // The first page's key is the number of posts already shown, so 20 posts make nextKey
            // 20. No posts, or a null list, make it null and end paging at once.
            nextKey = posts == null || posts.isEmpty() ? null : (long) posts.size();
            if (nextKey == null) {
                getView().hideLoadMore();
            }
        }, throwable -> {
            if (isViewActive()) {
                getView().stopRefresh();
                getView().setHomeData(null);
            }
        });
    }

    public void loadMore() {
        // Without a key there is nothing to load, so the load-more row is hidden at once.
        if (nextKey == null) {
            getView().hideLoadMore();
            return;
        }
        dispose();
        request = HomeApiProvider.homeApi().getHomePosts(nextKey, null).subscribe(result -> {
            if (!isViewActive()) {
                return;
            }
            HomePostData page = result.getErr() ? null : result.getRes();
            // An error keeps nextKey and shows the load-more row again, so the same page can be
            // requested once more.
            if (page == null) {
                getView().showLoadMore();
                return;
            }
            getView().appendPosts(page.getPosts());
            // From here on the server's own key replaces the post count.
            nextKey = page.getNextKey();
            if (nextKey == null) {
                getView().hideLoadMore();
            } else {
                getView().showLoadMore();
            }
        }, throwable -> {
            if (isViewActive()) {
                getView().showLoadMore();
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
