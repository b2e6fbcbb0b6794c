// Stand-in for the Umeng one-click login (umverify) SDK. One-click login needs the carrier's
// network authentication, which this build does not have: the environment check and every token
// request reports failure to the listener ("600011", no token), so the app falls back to the phone and captcha login. Page settings are only kept.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.List;

public class UMVerifyHelper {

    public static final String CODE_ENV_UNAVAILABLE = "600024";
    public static final String CODE_GET_TOKEN_FAIL = "600011";

    private static UMVerifyHelper instance;

    private UMTokenResultListener authListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMPreLoginResultListener preLoginListener;
    private UMAuthUIConfig authUIConfig;
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private String authSdkInfo;
    private boolean loggerEnable;
    private boolean envAvailable;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        authUIConfig = config;
    }

    public UMAuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    /**
     * Checks whether one-click login can work here. It cannot, and the answer is given once, by
     * the token request that follows (so the listener hears of the failure one time).
     */
    public void checkEnvAvailable(int type) {
        envAvailable = false;
    }

    public boolean isEnvAvailable() {
        return envAvailable;
    }

    /** Reports to the listener that no token could be had. */
    public void getLoginToken(Context context, int timeout) {
        fail(CODE_GET_TOKEN_FAIL, "获取token失败");
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void fail(String code, String msg) {
        UMTokenResultListener listener = authListener;
        if (listener != null) {
            listener.onTokenFailed(UMTokenRet.toJson(code, msg, null));
        }
    }
}
