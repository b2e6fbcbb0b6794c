package cool.dingstock.home.presenter;

import java.util.List;

import cool.dingstock.appbase.entity.bean.base.BasePageEntity;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A paged home list (sell calendar, sell week): requestData(false) loads the first page (pull to
 * refresh, retry), requestData(true) the next one; the load-more row ends with the last page.
 * Subclasses say whether the ids the page needs are there and which page to ask for.
 */
public abstract class HomePagePresenter<V extends DCActivity & HomePagePresenter.PageView<T>, T> extends BasePresenter<V> {

    /** What a paged home list activity shows for its presenter. */
    public interface PageView<T> {
        void closePullRefresh();

        void openLoadMore();

        void endLoadMore();

        void setItemData(List<T> list, boolean loadMore);
    }

    private Disposable request;
    private Long nextKey;

    public HomePagePresenter(V activity) {
        super(activity);
    }

    /** Whether the ids the page request needs are present; nothing is requested without them. */
    protected abstract boolean hasIds();

    /** The page after nextKey; null asks for the first page. */
    protected abstract Flowable<BaseResult<BasePageEntity<T>>> page(Long nextKey);

    @Override
    public void onCreate() {
        super.onCreate();
        requestData(false);
    }

    public void requestData(boolean loadMore) {
        if (!hasIds() || getView().isFinishing()) {
            return;
        }
        if (loadMore && nextKey == null) {
            getView().endLoadMore();
            return;
        }
        if (request != null) {
            request.dispose();
        }
        request = page(loadMore ? nextKey : null).subscribe(result -> {
            if (!isViewActive()) {
                return;
            }
            getView().closePullRefresh();
            BasePageEntity<T> page = result.getErr() ? null : result.getRes();
            if (page == null) {
                if (loadMore) {
                    getView().openLoadMore();
                } else {
                    getView().showErrorView(result.getMsg());
                }
                return;
            }
            getView().hideLoadingView();
            if (!loadMore && (page.getList() == null || page.getList().isEmpty())) {
                getView().showEmptyView();
            }
            getView().setItemData(page.getList(), loadMore);
            nextKey = page.getNextKey();
            if (nextKey == null) {
                getView().endLoadMore();
            } else {
                getView().openLoadMore();
            }
        }, throwable -> {
            if (!isViewActive()) {
                return;
            }
            getView().closePullRefresh();
            if (loadMore) {
                getView().openLoadMore();
            } else {
                getView().showErrorView(throwable.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
