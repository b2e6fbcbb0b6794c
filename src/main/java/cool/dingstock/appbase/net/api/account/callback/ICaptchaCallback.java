/*
 * Single-method callback that hands the caller one NameValueBean result.
 */
package cool.dingstock.appbase.net.api.account.callback;

import cool.dingstock.lib_base.entity.bean.account.NameValueBean;

public interface ICaptchaCallback {
    void onResult(NameValueBean param);
}
