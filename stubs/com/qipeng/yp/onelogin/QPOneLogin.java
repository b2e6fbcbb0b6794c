// Stand-in for the Yunpian one-click login (QPOneLogin) SDK: one-click login needs the carrier's network
// authentication, which this build does not have, so start-up and token prefetch report failure.
package com.qipeng.yp.onelogin;

import android.content.Context;

import com.qipeng.yp.onelogin.callback.QPResultCallback;

public class QPOneLogin {

    private static final QPOneLogin INSTANCE = new QPOneLogin();

    public static QPOneLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, QPResultCallback callback) {
        if (callback != null) {
            callback.onFail("one-click login not available");
        }
    }

    public void preGetToken(QPResultCallback callback) {
        if (callback != null) {
            callback.onFail("one-click login not available");
        }
    }
}
