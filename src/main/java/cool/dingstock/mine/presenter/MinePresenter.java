package cool.dingstock.mine.presenter;

import config.ConfigManager;
import cool.dingstock.appbase.entity.bean.mine.MineVipChargeEntity;
import cool.dingstock.appbase.net.parse.ParseCallback;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.mine.fragment.MineFragment;

/**
 * Presenter of the mine tab: looks up the web pages its menu and VIP button open (the server's
 * common-info URLs) and hands them to MineFragment.openWebPage.
 */
public class MinePresenter extends BasePresenter2<MineFragment> {

    public MinePresenter(MineFragment fragment) {
        super(fragment);
    }

    /**
     * Opens the page stored under key (e.g. "questions", "vipCharge").
     */
    public void loadWebUrl(String key) {
        ConfigManager.getInstance().requestCloudUrl(key, new ParseCallback<MineVipChargeEntity>() {
            @Override
            public void onSucceed(MineVipChargeEntity data) {
                if (!isViewActive()) return;
                getView().openWebPage(data.getUrl());
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (!isViewActive()) return;
                getView().hideLoadingDialog();
                getView().showToastShort(errorMsg);
            }
        });
    }

    /** Opens the online customer service page. */
    public void startOnlineService() {
        loadWebUrl("onlineService");
    }
}
