/*
 * Wraps the account API for login and account checks, and also handles locally stored phone and
 * country data. Each network call subscribes to an AccountApi Flowable and passes the emitted
 * BaseResult to a static handler, which calls the callback's onSucceed or onFailed. When the
 * stream itself errors, the handler reports "-500" as the code. The shared instance gets its
 * accountApi from the Dagger component in the constructor, so the component must be ready before
 * the first getInstance call. The phone number lives in ConfigSPHelper under "uc_user_phone".
 */
package cool.dingstock.appbase.net.api.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cool.dingstock.appbase.dagger.AppBaseApiHelper;
import cool.dingstock.appbase.entity.bean.account.CountryBean;
import cool.dingstock.appbase.entity.bean.account.DcLoginUser;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.net.parse.ParseCallback;
import cool.dingstock.appbase.util.DcAccountManager;
import cool.dingstock.lib_base.json.JSONHelper;
import cool.dingstock.lib_base.stroage.ConfigFileHelper;
import cool.dingstock.lib_base.stroage.ConfigSPHelper;
import cool.dingstock.lib_base.util.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class AccountHelper {

    /**
     * Marked volatile so the double-checked lock in getInstance never lets another thread see a
     * reference to a half-built helper.
     */
    private static volatile AccountHelper instance;

    /**
     * Left non-private because the generated members injector assigns it directly. It stays null
     * until the constructor's inject call runs.
     */
    @Inject AccountApi accountApi;

    private AccountHelper() {
        AppBaseApiHelper.INSTANCE.getAppBaseComponent().inject(this);
    }

    public static AccountHelper getInstance() {
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    instance = new AccountHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Success requires err to be false and res to be Boolean true; any other result reports the
     * server's code and message. The Disposable is dropped, so this request cannot be cancelled
     * from here.
     */
    public void verifyAccount(ParseCallback<Boolean> cb) {
        accountApi.verifyAccount()
                .subscribe(data ->
                        handleBooleanResult(cb, data)
                        , e -> {
                            handleBooleanError(cb, e);
                        });
    }

    public List<CountryBean> loadCountryList(){
        String jsonString = ConfigFileHelper.readConfig("country.json");
        // Null or empty file text returns null instead of an empty list, so callers must check for
        // null.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            return JSONHelper.fromJsonList(jsonString, CountryBean.class);
        }
    }

    public String getUserPhone() {
        return ConfigSPHelper.getInstance().getString("uc_user_phone");
    }

    //手机号登陆
    public void loginWithPhone(String phone, String validCode, @NonNull ParseCallback<String> cb) {
        // Passes null for the invite code, platform and channel, so this is the extended login
        // with those fields left out.
        accountApi.phoneLogin(phone, validCode, null, null, null)
                .subscribe(data ->
                        handleStringResult(cb, data)
                        , e -> handleStringError(cb, e));
    }

    //手机号登陆扩参
    public void loginWithPhoneExtended(String phone, String validCode, @Nullable String inviteCode,
                                       @Nullable String platform,
                                       @Nullable String channel, @NonNull ParseCallback<String> cb) {
        accountApi.phoneLogin(phone, validCode, inviteCode, platform, channel)
                .subscribe(data -> handleExtendedStringResult(cb, data), e -> handleExtendedError(cb, e));

    }

    public DcLoginUser getLoginUser(){
        return DcAccountManager.INSTANCE.getCurrentUser();
    }

    public boolean hasUserCategories(){
        return getLoginUser() != null && CollectionUtils.isNotEmpty(getLoginUser().getCategories());
    }

    public void saveUserPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String resPhone = phone;
        // drop the three-character country code prefix
        if (phone.contains("+")) {
            // For example, "+8613800000000" becomes "13800000000". The first three characters are
            // dropped wherever the "+" appears in the string.
            resPhone = phone.substring(3);
        }
        ConfigSPHelper.getInstance().putString("uc_user_phone", resPhone);
    }

    private static void handleBooleanResult(ParseCallback cb, BaseResult data) throws Throwable {
        if (!data.getErr() && true == (Boolean) data.getRes()) {
            cb.onSucceed(true);
        } else {
            cb.onFailed("" + data.getCode(), data.getMsg());
        }
    }

    private static void handleBooleanError(ParseCallback cb, Throwable e) throws Throwable {
        cb.onFailed("-500", e.getMessage());
    }

    private static void handleStringResult(ParseCallback cb, BaseResult data) throws Throwable {
        if (!data.getErr()) {
            cb.onSucceed((String) data.getRes());
        } else {
            cb.onFailed("" + data.getCode(), data.getMsg());
        }
    }

    private static void handleStringError(ParseCallback cb, Throwable e) throws Throwable {
        // Prefixing with "" turns a null message into the text "null", whereas handleBooleanError
        // passes the raw message through.
        cb.onFailed("-500", "" + e.getMessage());
    }

    private static void handleExtendedStringResult(ParseCallback cb, BaseResult data) throws Throwable {
        if (!data.getErr()) {
            cb.onSucceed((String) data.getRes());
        } else {
            cb.onFailed("" + data.getCode(), data.getMsg());
        }
    }

    private static void handleExtendedError(ParseCallback cb, Throwable e) throws Throwable {
        cb.onFailed("-500", "" + e.getMessage());
    }

}
