/*
 * list() gives the request for all street-wear brands, and setItemList hands a loaded list to the
 * activity. Both override HomeListPresenter, and retry reruns its load().
 */
package cool.dingstock.home.presenter;

import java.util.List;

import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.home.activity.HomeFashionBrandActivity;
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Loads every street-wear brand for HomeFashionBrandActivity; retry (the error view's tap) loads
 * them again.
 */
public class HomeFashionBrandPresenter extends HomeListPresenter<HomeFashionBrandActivity, HomeBrandBean> {

    public HomeFashionBrandPresenter(HomeFashionBrandActivity activity) {
        super(activity);
    }

    public void retry() {
        load();
    }

    @Override
    protected Flowable<BaseResult<List<HomeBrandBean>>> list() {
        return HomeApiProvider.homeApi().getStreetWearBrands();
    }

    @Override
    protected void setItemList(List<HomeBrandBean> list) {
        getView().setItemList(list);
    }
}
