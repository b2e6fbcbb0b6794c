// Stand-in for the Yunpian one-tap login SDK (com.qipeng.yp.onelogin): outcome of an SDK call,
// with a message.
package com.qipeng.yp.onelogin.callback;

public interface QPResultCallback {
    void onSuccess(String msg);

    void onFail(String msg);
}
