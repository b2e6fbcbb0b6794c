package cool.dingstock.home.presenter;

import java.util.List;

import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads a whole home list (street-wear brands, lab entries) for its activity when created; load()
 * (the error view's tap) loads it again. Subclasses say which list to ask for and hand it on.
 */
public abstract class HomeListPresenter<V extends DCActivity, T> extends BasePresenter<V> {

    private Disposable request;

    public HomeListPresenter(V activity) {
        super(activity);
    }

    protected abstract Flowable<BaseResult<List<T>>> list();

    /** Shows the loaded list on the activity. */
    protected abstract void setItemList(List<T> list);

    @Override
    public void onCreate() {
        super.onCreate();
        load();
    }

    protected void load() {
        if (request != null) {
            request.dispose();
        }
        getView().showLoadingView();
        request = list().subscribe(result -> {
            if (!isViewActive()) {
                return;
            }
            if (result.getErr()) {
                getView().showErrorView(result.getMsg());
                return;
            }
            getView().hideLoadingView();
            setItemList(result.getRes());
        }, throwable -> {
            if (isViewActive()) {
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
