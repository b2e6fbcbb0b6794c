package cool.dingstock.home.presenter;

import android.text.TextUtils;

import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearGroupSection;
import cool.dingstock.appbase.entity.bean.base.BasePageEntity;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.home.activity.HomeFashionSellCalendarActivity;

import io.reactivex.rxjava3.core.Flowable;

/**
 * A brand's sell calendar: requestData(false) loads the first page (pull to refresh, retry),
 * requestData(true) the next one; the load-more row ends with the last page.
 */
public class HomeFashionSellCalendarPresenter extends HomePagePresenter<HomeFashionSellCalendarActivity, HomeStreetWearGroupSection> {

    public HomeFashionSellCalendarPresenter(HomeFashionSellCalendarActivity activity) {
        super(activity);
    }

    @Override
    protected boolean hasIds() {
        return !TextUtils.isEmpty(getView().getBrandId());
    }

    @Override
    protected Flowable<BaseResult<BasePageEntity<HomeStreetWearGroupSection>>> page(Long nextKey) {
        return HomeApiProvider.homeApi().getSellCalendar(getView().getBrandId(), nextKey);
    }
}
