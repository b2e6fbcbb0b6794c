// Stand-in for the Alibaba Baichuan trade SDK (newer nb_trade/alibcprotocol packages, Taobao/Tmall): opening a goods page. Without the shop's SDK the link is handed to the system (the shop app or a
// browser); the callback hears whether anything took it.
package com.baichuan.nb_trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    public static final int CODE_OPENED = 0;
    public static final int CODE_NO_APP = -2;

    private AlibcTrade() {
    }

    public static void openByUrl(Activity activity, String url, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> extraParams, AlibcTradeCallback callback) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            if (callback != null) {
                callback.onSuccess(CODE_OPENED, url);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(CODE_NO_APP, e.getMessage());
            }
        }
    }
}
