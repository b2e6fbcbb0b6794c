// Stand-in for the Umeng one-click login (umverify) SDK: the pre-login (number prefetch) result.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
