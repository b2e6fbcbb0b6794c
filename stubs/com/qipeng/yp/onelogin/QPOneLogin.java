// Stand-in for the Yunpian one-tap login SDK (com.qipeng.yp.onelogin): a plain sign-in stand-in.
// init() keeps the app id and context; pre-fetching a login token needs the mobile carrier's
// authentication gateway, which is not reachable here, so preGetToken() always reports a failure.
package com.qipeng.yp.onelogin;

import android.content.Context;
import android.text.TextUtils;

import com.qipeng.yp.onelogin.callback.QPResultCallback;

public final class QPOneLogin {
    private static final QPOneLogin INSTANCE = new QPOneLogin();

    private Context mContext;
    private String mAppId;

    private QPOneLogin() {
    }

    public static QPOneLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, QPResultCallback callback) {
        if (context == null || TextUtils.isEmpty(appId)) {
            if (callback != null) {
                callback.onFail("init failed: context and app id are required");
            }
            return;
        }
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAppId = appId;
        if (callback != null) {
            callback.onSuccess("init success");
        }
    }

    public void preGetToken(QPResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (mContext == null || mAppId == null) {
            callback.onFail("pre-get token failed: SDK not initialised");
            return;
        }
        callback.onFail("pre-get token failed: carrier authentication is not available");
    }
}
