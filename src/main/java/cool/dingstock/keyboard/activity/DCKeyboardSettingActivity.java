/*
 * Shows the keyboard setup screen. It looks for an input method from this app's package among the
 * system's enabled ones; if it finds one, it ticks and locks the checkbox, and it checks again on
 * each resume. Tapping the enable area opens the system input method settings while the box is
 * unticked. The default button opens the system picker for the active keyboard.
 */
package cool.dingstock.keyboard.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.keyboard.R;
import cool.dingstock.keyboard.R2;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;

import java.util.List;

public class DCKeyboardSettingActivity extends DCActivity<BasePresenter> {

    /**
     * Filled by DCKeyboardSettingActivity_ViewBinding from the layout. The checkbox also works as
     * the enabled flag that the enable area's click handler reads.
     */
    @BindView(R2.id.keyboard_enable_checkbox)
    CheckBox checkBox;
    @BindView(R2.id.keyboard_default_btn)
    Button defaultBtn;
    @BindView(R2.id.keyboard_enable_layer)
    View enableLayer;

    @Override
    protected int getLayoutId() {
        return R.layout.keyboard_activity_setting_index;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        Logger.info("checkbtn=" + checkBox);

        startUpdater();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on resume, so coming back from the system settings screen updates the
        // checkbox without restarting the activity.
        startUpdater();
    }

    /**
     * Only ever ticks and disables the checkbox and never clears it, so a keyboard disabled while
     * this screen is alive stays shown as enabled.
     */
    private void startUpdater() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        List<InputMethodInfo> inputMethodInfoList = imm.getEnabledInputMethodList();
        if (ListUtils.isEmpty(inputMethodInfoList)) {
            return;
        }

        // Lock the checkbox once this app's keyboard is among the enabled input methods
        for (InputMethodInfo info : inputMethodInfoList) {
            String id = info.getId();
            if (TextUtils.isEmpty(id)) {
                continue;
            }

            // An input method id is built from its component name, such as "pkg/.Svc", so a
            // substring match on the package name finds this app's keyboard.
            if (id.contains(getApplication().getPackageName())) {
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
            }
        }
    }

    @Override
    protected void initData() {

        defaultBtn.setOnClickListener(v -> settingDefault());

        enableLayer.setOnClickListener(v -> {
            // Once the box is ticked the layer does nothing. Otherwise the user is sent to the
            // system list where input methods are switched on.
            if (checkBox.isChecked()) {
                return;
            }

            final Intent intent = new Intent();
            intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
            startActivity(intent);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public String moduleTag() {
        return null;
    }

    public void settingDefault() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showInputMethodPicker();
    }
}
