// Stand-in for the Alibaba Baichuan trade SDK (newer nb_trade/alibcprotocol packages, Taobao/Tmall): the outcome of opening a goods page.
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code, Object data);

    void onFailure(int code, String msg);
}
