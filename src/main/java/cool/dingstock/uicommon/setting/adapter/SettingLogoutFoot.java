/*
 * Footer item of the settings list that shows the logout control and forwards clicks on it to a
 * LogoutListener. bindData attaches the click handler each time the footer is bound, and
 * onLogoutClick calls onLogout only while a listener is set.
 */
package cool.dingstock.uicommon.setting.adapter;

import android.view.View;

import cool.dingstock.appbase.util.ViewClickExtKt;
import cool.dingstock.appbase.widget.recyclerview.item.BaseFoot;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;
import cool.dingstock.uicommon.R;
import cool.dingstock.uicommon.databinding.SettingLogoutFootBinding;

public class SettingLogoutFoot extends BaseFoot<String, SettingLogoutFootBinding> {
    /**
     * Item type returned by getItemType, distinct from the 0 that SettingIndexItem returns.
     */
    public static final int TYPE_LOGOUT = 100;

    public LogoutListener logoutListener;

    public SettingLogoutFoot(String data) {
        super(data);
    }

    @Override
    public int getItemType() {
        return TYPE_LOGOUT;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.setting_logout_foot;
    }

    @Override
    public void bindData(BaseViewHolder holder, int pos, int totalCount) {
        // The view is found by id in the holder's item view on every bind, and its click is routed
        // through the project's setOnClick extension to onLogoutClick.
        ViewClickExtKt.setOnShakeProofClickListener(holder.getItemView().findViewById(R.id.setting_index_foot_txt), this::onLogoutClick);
    }

    @Override
    public void onPostBind(BaseViewHolder holder, int pos, int totalCount) {

    }

    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    private void onLogoutClick(View view){
        if (logoutListener != null) {
            logoutListener.onLogout();
        }
    }

    public interface LogoutListener {
        void onLogout();
    }
}
