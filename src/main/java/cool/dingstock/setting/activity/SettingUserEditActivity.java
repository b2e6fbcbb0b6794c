/*
 * Lets the logged-in user change the avatar and nickname, showing both from UserManager's current
 * user. Tapping the avatar opens a select route in clip mode for request 2001. onActivityResult
 * passes the returned clipUrl to the presenter's updateAvatar. Tapping the nickname opens an input
 * dialog that sends trimmed, non-blank text to updateNick. The presenter reports back through the
 * success and failure methods, which hide the loading dialog, show a toast and, on success, reload
 * the view from the current user.
 */
package cool.dingstock.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.dialog.InputDialog;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.setting.R;
import cool.dingstock.setting.R2;
import cool.dingstock.setting.presenter.SettingUserEditPresenter;

public class SettingUserEditActivity extends DCActivity {


    @BindView(R2.id.setting_user_edit_user_iv)
    SimpleImageView userIv;

    @BindView(R2.id.setting_user_edit_nick_txt)
    TextView nickTxt;

    @Override
    protected BasePresenter createPresenter() {
        return startUpdater();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity_user_edit;
    }

    protected SettingUserEditPresenter startUpdater() {
        return new SettingUserEditPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // With no logged-in user the activity toasts and finishes, and the return skips loading
        // the avatar and nickname.
        if (UserManager.getInstance().getCurrentUser() == null) {
            showToastShort(R.string.common_user_not_login);
            finish();
            return;
        }
        refreshAvatar();
        refreshNick();
    }

    @Override
    protected void initData() {
        // Request code 2001 must match the case in onActivityResult, or the clipped image is
        // ignored.
        userIv.setOnClickListener(view -> Router("https://app.host.example/common/select").withParam("type", "clip").startForResult(2001));

        nickTxt.setOnClickListener(view -> {
            isStatusViewMissing();
        });
    }

    /**
     * Builds the nickname dialog. Confirming with "  " passes the first empty check, trims to "",
     * and is rejected by the second check, so only text with a non-space character reaches the
     * presenter.
     */
    private void isStatusViewMissing() {
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(getContext());
        builder.setTitle(getString(R.string.setting_user_nick_modify))
                .setHint(getString(R.string.setting_user_nick_modify))
                .setNegativeButton(getString(R.string.common_cancel), null)
                .setPositiveButton(getString(R.string.common_confirm), (text, dialog) -> {
                    if (TextUtils.isEmpty(text)) {
                        showToastShort(R.string.setting_user_nick_empty_tip);
                        return;
                    }
                    text = text.trim();
                    if (TextUtils.isEmpty(text)) {
                        showToastShort(R.string.setting_user_nick_empty_tip);
                        return;
                    }
                    // The dialog is dismissed and the loading dialog shown only after both checks
                    // pass.
                    dialog.dismiss();
                    showLoadingDialog();
                    ((SettingUserEditPresenter) getPresenter()).updateNick(text);
                })
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns before the request code is examined, so any result without data is
        // ignored.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 2001:
            {
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The clipped image comes back as a URL string under "clipUrl"; a missing or empty
                // value stops here without showing the loading dialog.
                String imageUrl = data.getStringExtra("clipUrl");
                if (TextUtils.isEmpty(imageUrl)) {
                    return;
                }
                showLoadingDialog();
                ((SettingUserEditPresenter) getPresenter()).updateAvatar(imageUrl);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Called for the avatar update; the avatar on screen is left as it was.
     */
    public void publishFailed() {
        hideLoadingDialog();
        showToastShort(R.string.common_save_failed);
    }

    public void publishSuccess() {
        hideLoadingDialog();
        showToastShort(R.string.common_save_success);
        // Reloads the avatar from the current user held by UserManager, not from the uploaded URL.
        refreshAvatar();
    }

    public void updateNickSuccess() {
        hideLoadingDialog();
        showToastShort(R.string.common_save_success);
        // Like publishSuccess, but refreshes only the nickname text.
        refreshNick();
    }

    public void updateNickFailed() {
        hideLoadingDialog();
        showToastShort(R.string.common_save_failed);
    }

    /**
     * Loads the current user's avatar as a circle into userIv, using the default user drawable as
     * the placeholder; without a current user it does nothing.
     */
    private void refreshAvatar() {
        DCUser user = UserManager.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        ImageLoader
                .load(user.getAvatarUrl())
                .asCircle()
                .placeholder(R.drawable.common_defualt_user)
                .into(userIv);
    }

    private void refreshNick() {
        DCUser user = UserManager.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        nickTxt.setText(user.getNickName());

    }

    @Override
    public String moduleTag() {
        return "SETTING";
    }
}
