package cool.dingstock.mine.presenter;

import cool.dingstock.appbase.entity.event.account.EventIntegralChange;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.net.api.mine.MineApi;
import cool.dingstock.appbase.net.api.mine.MineHelper;
import cool.dingstock.mine.activity.MineMallIndexActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the points mall: loads the mall (points, 7-day check-in strip, redeem list) into
 * MineMallIndexActivity, checks in and redeems an item, reloading the page after each.
 */
public class MineMallPresenter extends BasePresenter<MineMallIndexActivity> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MineApi mineApi = MineHelper.getInstance().mineApi;

    public MineMallPresenter(MineMallIndexActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        loadData();
    }

    public void loadData() {
        disposables.add(mineApi.fetchMineMall().subscribe(res -> {
            if (!isViewActive()) return;
            getView().hideLoadingView();
            if (res.getErr() || res.getRes() == null) {
                getView().showErrorView(res.getMsg());
            } else {
                getView().setData(res.getRes());
            }
        }, e -> {
            if (!isViewActive()) return;
            getView().hideLoadingView();
            getView().showErrorView(e.getMessage());
        }));
    }

    public void checkIn() {
        disposables.add(mineApi.mallCheckIn().subscribe(res -> {
            if (!isViewActive()) return;
            getView().hideLoadingDialog();
            if (res.getErr()) {
                getView().showToastShort(res.getMsg());
            } else {
                getView().showToastShort("签到成功 " + res.getRes());
                EventBus.getDefault().post(new EventIntegralChange());
                loadData();
            }
        }, e -> {
            if (!isViewActive()) return;
            getView().hideLoadingDialog();
            getView().showToastShort(e.getMessage());
        }));
    }

    /**
     * Redeems the item with this id; cost is what the list showed for it.
     */
    public void redeem(String id, int cost) {
        disposables.add(mineApi.mallRedeem(id).subscribe(res -> {
            if (!isViewActive()) return;
            getView().hideLoadingDialog();
            if (res.getErr()) {
                getView().showToastShort(res.getMsg());
            } else {
                getView().showToastShort(res.getRes() == null ? "兑换成功" : res.getRes());
                EventBus.getDefault().post(new EventIntegralChange());
                loadData();
            }
        }, e -> {
            if (!isViewActive()) return;
            getView().hideLoadingDialog();
            getView().showToastShort(e.getMessage());
        }));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
