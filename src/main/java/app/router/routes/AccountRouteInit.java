/*
 * Maps five https deep links on host deeplink.example to account screens: address listing,
 * confirming and adding, the country code picker and mobile login. Each target is a class name in
 * a string and every entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class AccountRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/account/myAddress", "cool.mobile.account.ui.address.MyAddressActivity",false);
        registry.register("https", "deeplink.example", "/account/confirmAddress", "cool.mobile.account.ui.address.ConFirmAddressActivity",false);
        registry.register("https", "deeplink.example", "/account/addAddress", "cool.mobile.account.ui.address.MyAddAddressActivity",false);
        registry.register("https", "deeplink.example", "/account/countrycode", "cool.mobile.account.ui.country.CountryPickerActivity",false);
        // The login path is under /login rather than /account, but it still resolves into the
        // account module.
        registry.register("https", "deeplink.example", "/login/mobile", "cool.mobile.account.ui.login.index.LoginIndexActivity",false);
    }
}
