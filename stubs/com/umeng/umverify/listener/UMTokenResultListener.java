// Stand-in for the Umeng one-click login (umverify) SDK: receives the result of an environment
// check or a token request as the SDK's JSON text (see UMTokenRet.fromJson).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
