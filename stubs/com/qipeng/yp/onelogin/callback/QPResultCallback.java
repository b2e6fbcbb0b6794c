// Stand-in for the Yunpian one-click login (QPOneLogin) SDK: the result of a step.
package com.qipeng.yp.onelogin.callback;

public interface QPResultCallback {
    void onSuccess(String msg);

    void onFail(String msg);
}
