/*
 * Registers account routes on https: address and country-code screens, plus one login screen
 * reached by five path and host pairs across three hosts.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_a08d51ced97a02bd6440722645a4af05 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/account/myAddress", "cool.mobile.account.ui.address.MyAddressActivity",false);
        handler.register("https", "app.shop.example", "/account/confirmAddress", "cool.mobile.account.ui.address.ConFirmAddressActivity",false);
        handler.register("https", "app.shop.example", "/account/addAddress", "cool.mobile.account.ui.address.MyAddAddressActivity",false);
        handler.register("https", "app.shop.example", "/account/countrycode", "cool.mobile.account.ui.country.CountryPickerActivity",false);
        // /account/index and /user/login on the shared host both open the login class; they are
        // the first two of the five routes to it.
        handler.register("https", "app.shop.example", "/account/index", "cool.mobile.account.ui.login.index.LoginIndexActivity",false);
        handler.register("https", "app.shop.example", "/user/login", "cool.mobile.account.ui.login.index.LoginIndexActivity",false);
        // LoginManager opens the phone-number page as /login/mobile (buildAppUrl's host); the
        // older mine tab links to /account/index under its own host.
        handler.register("https", "app.appvendor.example", "/login/mobile", "cool.mobile.account.ui.login.index.LoginIndexActivity",false);
        // The same /login/mobile path is also registered under the shared host, so a link with
        // either host opens the login screen.
        handler.register("https", "app.shop.example", "/login/mobile", "cool.mobile.account.ui.login.index.LoginIndexActivity",false);
        // Every login route here names the same class string, so renaming that class means
        // changing all five lines.
        handler.register("https", "app.mobile.example", "/account/index", "cool.mobile.account.ui.login.index.LoginIndexActivity",false);
    }
}
