/*
 * Maps eleven https deep links under /setting on host deeplink.example to settings screens. These
 * cover user shielding, verification, about, profile edit, dark mode, phone change, the settings
 * index, video, account and system permissions. Each target is a class name in a string and every
 * entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class SettingRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/setting/shield", "cool.dalrora.setting.ui.shield.ShieldUserActivity",false);
        registry.register("https", "deeplink.example", "/setting/verify", "cool.dalrora.setting.ui.verify.VerifyActivity",false);
        registry.register("https", "deeplink.example", "/setting/aboutDc", "cool.dalrora.setting.ui.about_dc.AboutDcActivity",false);
        registry.register("https", "deeplink.example", "/setting/userEdit", "cool.dalrora.setting.ui.edit.SettingUserEditActivity",false);
        registry.register("https", "deeplink.example", "/setting/darkMode", "cool.dalrora.setting.ui.setting.darkMode.DarkModeSettingActivity",false);
        // The phone change uses two entries, /setting/checkPhone and /setting/setPhone. They point
        // to two different activities in the same updatePhone package.
        registry.register("https", "deeplink.example", "/setting/checkPhone", "cool.dalrora.setting.ui.setting.updatePhone.CheckPhoneActivity",false);
        registry.register("https", "deeplink.example", "/setting/setPhone", "cool.dalrora.setting.ui.setting.updatePhone.SetNewPhoneActivity",false);
        registry.register("https", "deeplink.example", "/setting/index", "cool.dalrora.setting.ui.setting.index.SettingIndexActivity",false);
        // /setting/setVideo resolves to VideoSettingActivity, which lives in the index package
        // next to SettingIndexActivity rather than in a package of its own.
        registry.register("https", "deeplink.example", "/setting/setVideo", "cool.dalrora.setting.ui.setting.index.VideoSettingActivity",false);
        registry.register("https", "deeplink.example", "/setting/accountSetting", "cool.dalrora.setting.ui.setting.account.AccountSettingActivity",false);
        // The path segment is "permission" while the class is SettingActivitySysPermission; a
        // search by one name will not find the other.
        registry.register("https", "deeplink.example", "/setting/permission", "cool.dalrora.setting.ui.setting.permission.SettingActivitySysPermission",false);

    }
}
