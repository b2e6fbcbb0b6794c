/*
 * A debug-page header row that fills four text views on each bind. They show the app version name
 * and the base URL of the Retrofit service manager, the signed-in user's nickname and object id,
 * the device maker, model and Android release, and the push token from MonitorManager.
 */
package cool.dingstock.appbase.widget.recyclerview.head;

import android.os.Build;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;
import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.lib_base.util.AppUtils;
import monitor.MonitorManager;

/**
 * Header of the debug page: the app (version and the server it talks to), the signed-in user,
 * the device, and the push token.
 */
public class DebugAppHead extends HeaderItem<String> {

    /**
     * ButterKnife.bind fills these fields; the adapter runs it on each bind before dispatching to
     * the item, so they point at the row that was bound last.
     */
    @BindView(R.id.debug_head_info_txt)
    TextView headInfoTxt;
    @BindView(R.id.debug_head_app_txt)
    TextView appTxt;
    @BindView(R.id.debug_head_phone_txt)
    TextView phoneTxt;
    @BindView(R.id.debug_head_push_txt)
    TextView pushTxt;

    public DebugAppHead(String data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.debug_head_info;
    }

    @Override
    public void onSetViewsData(ItemViewHolder holder, int position, int viewType) {
        appTxt.setText("版本: " + AppUtils.INSTANCE.getVersionName(getContext())
                + "\n服务器: " + RxRetrofitServiceManager.INSTANCE.baseUrl());
        DCUser user = UserManager.getInstance().getUser();
        // With no signed-in user, a single not-signed-in label replaces the nickname and id.
        headInfoTxt.setText(user == null ? "未登录" : "用户: " + user.getNickName() + " (" + user.getObjectId() + ")");
        phoneTxt.setText("设备: " + Build.MANUFACTURER + " " + Build.MODEL + " / Android " + Build.VERSION.RELEASE);
        pushTxt.setText("推送标识: " + MonitorManager.getInstance().getToken());
    }
}
