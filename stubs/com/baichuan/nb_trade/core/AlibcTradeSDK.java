// Stand-in for the Alibaba Baichuan trade SDK (newer nb_trade/alibcprotocol packages, Taobao/Tmall): start-up. The trade service is not part of this build, so start-up reports failure to the callback.
package com.baichuan.nb_trade.core;

import android.app.Application;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

public class AlibcTradeSDK {
    public static final int CODE_UNAVAILABLE = -1;

    private AlibcTradeSDK() {
    }

    public static void asyncInit(Application application, Map<String, Object> params, AlibcTradeInitCallback callback) {
        if (callback != null) {
            callback.onFailure(CODE_UNAVAILABLE, "Baichuan trade service not available");
        }
    }
}
