/*
 * Adds eleven routes to the handler passed to init, all on https and one host, with every path
 * under /setting. Each target is a class-name string, so no screen class is imported here.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_41981ea5f95fc4b1f3eac07747c8af2f implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/setting/shield", "cool.dingstock.setting.ui.shield.ShieldUserActivity",false);
        handler.register("https", "app.shop.example", "/setting/verify", "cool.dingstock.setting.ui.verify.VerifyActivity",false);
        handler.register("https", "app.shop.example", "/setting/aboutDc", "cool.dingstock.setting.ui.about_dc.AboutDcActivity",false);
        handler.register("https", "app.shop.example", "/setting/userEdit", "cool.dingstock.setting.ui.edit.SettingUserEditActivity",false);
        handler.register("https", "app.shop.example", "/setting/darkMode", "cool.dingstock.setting.ui.setting.darkMode.DarkModeSettingActivity",false);
        // checkPhone and setPhone lead to two different classes in the same package, so a link
        // opens only the screen its own path names.
        handler.register("https", "app.shop.example", "/setting/checkPhone", "cool.dingstock.setting.ui.setting.updatePhone.CheckPhoneActivity",false);
        handler.register("https", "app.shop.example", "/setting/setPhone", "cool.dingstock.setting.ui.setting.updatePhone.SetNewPhoneActivity",false);
        // Each string must match the fully qualified class name exactly. A class renamed or moved
        // without editing its string here leaves the route naming a class that no longer exists.
        handler.register("https", "app.shop.example", "/setting/index", "cool.dingstock.setting.ui.setting.index.SettingIndexActivity",false);
        handler.register("https", "app.shop.example", "/setting/setVideo", "cool.dingstock.setting.ui.setting.index.VideoSettingActivity",false);
        handler.register("https", "app.shop.example", "/setting/accountSetting", "cool.dingstock.setting.ui.setting.account.AccountSettingActivity",false);
        handler.register("https", "app.shop.example", "/setting/permission", "cool.dingstock.setting.ui.setting.permission.SettingActivitySysPermission",false);
    }
}
