/*
 * Ties HomeListPresenter's load cycle to the lab. list() supplies the lab request and setItemList
 * forwards the result to the activity, so loading, errors and disposal all come from the base
 * class.
 */
package cool.dingstock.home.presenter;

import java.util.List;

import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.home.activity.HomeLabActivity;
import cool.dingstock.lib_base.entity.bean.home.HomeLabContentBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Loads the lab's entries for HomeLabActivity; reload (the error view's tap) loads them again.
 */
public class HomeLabPresenter extends HomeListPresenter<HomeLabActivity, HomeLabContentBean> {

    public HomeLabPresenter(HomeLabActivity activity) {
        super(activity);
    }

    /**
     * Goes through load, which disposes any request still running before it starts a new one.
     */
    public void reload() {
        load();
    }

    @Override
    protected Flowable<BaseResult<List<HomeLabContentBean>>> list() {
        return HomeApiProvider.homeApi().getLabList();
    }

    @Override
    protected void setItemList(List<HomeLabContentBean> list) {
        getView().setItemList(list);
    }
}
