package cool.dingstock.home.presenter;

import android.text.TextUtils;

import cool.dingstock.lib_base.entity.bean.home.HomeProductGroup;
import cool.dingstock.appbase.entity.bean.base.BasePageEntity;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.home.activity.HomeFashionSellWeekActivity;

import io.reactivex.rxjava3.core.Flowable;

/**
 * A group's products (the sell-week page): requestData(false) loads the first page (pull to
 * refresh, retry, a new group), requestData(true) the next one; the load-more row ends with the
 * last page.
 */
public class HomeFashionSellWeekPresenter extends HomePagePresenter<HomeFashionSellWeekActivity, HomeProductGroup> {

    public HomeFashionSellWeekPresenter(HomeFashionSellWeekActivity activity) {
        super(activity);
    }

    @Override
    protected boolean hasIds() {
        return !TextUtils.isEmpty(getView().getBrandId()) && !TextUtils.isEmpty(getView().getGroupId());
    }

    @Override
    protected Flowable<BaseResult<BasePageEntity<HomeProductGroup>>> page(Long nextKey) {
        return HomeApiProvider.homeApi().getSellGroup(getView().getGroupId(), getView().getBrandId(), nextKey);
    }
}
