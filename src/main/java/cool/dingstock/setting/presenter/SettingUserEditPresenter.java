package cool.dingstock.setting.presenter;

import java.io.File;
import java.util.ArrayList;

import cool.dingstock.appbase.entity.bean.account.DcLoginUser;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.net.api.account.AccountApi;
import cool.dingstock.appbase.net.api.common.CommonApi;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;
import cool.dingstock.appbase.util.DcAccountManager;
import cool.dingstock.setting.activity.SettingUserEditActivity;

/**
 * Saves the signed-in user's nickname and avatar from the older profile editor: each save goes to
 * the server's user update, and the user the server answers becomes the app's signed-in user, which
 * the screen then shows again.
 */
public class SettingUserEditPresenter extends BasePresenter<SettingUserEditActivity> {

    private final AccountApi accountApi = new AccountApi(RxRetrofitServiceManager.INSTANCE.getRetrofit());
    private final CommonApi commonApi = new CommonApi(RxRetrofitServiceManager.INSTANCE.getRetrofit());

    public SettingUserEditPresenter(SettingUserEditActivity activity) {
        super(activity);
    }

    public void updateNick(String nickName) {
        accountApi.updateField("nickName", nickName).subscribe(result -> {
            if (!isViewActive()) return;
            if (saved(result)) {
                getView().updateNickSuccess();
            } else {
                getView().updateNickFailed();
            }
        }, e -> {
            if (!isViewActive()) return;
            getView().updateNickFailed();
        });
    }

    /** Uploads the clipped picture (a file path) and makes its address the user's avatar. */
    public void updateAvatar(String imagePath) {
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(imagePath));
        commonApi.uploadFiles("avatar", files)
                .concatMap(urls -> accountApi.updateField("avatarUrl", urls.isEmpty() ? null : urls.get(0)))
                .subscribe(result -> {
                    if (!isViewActive()) return;
                    if (saved(result)) {
                        getView().publishSuccess();
                    } else {
                        getView().publishFailed();
                    }
                }, e -> {
                    if (!isViewActive()) return;
                    getView().publishFailed();
                });
    }

    /** Keeps the user the server answered as the signed-in user; false when the save was refused. */
    private boolean saved(BaseResult<DcLoginUser> result) {
        if (result.getErr() || result.getRes() == null) {
            return false;
        }
        DcAccountManager.INSTANCE.updateUserInfo(result.getRes());
        return true;
    }
}
