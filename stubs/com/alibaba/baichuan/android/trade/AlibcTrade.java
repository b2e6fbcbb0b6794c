// Stand-in for the Alibaba Baichuan trade SDK (Taobao/Tmall): opening a goods page. Without the shop's SDK the link is
// handed to the system (the shop app or a browser); the callback hears whether anything took it.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    public static final int CODE_NO_APP = -2;

    private AlibcTrade() {
    }

    public static void openByUrl(Activity activity, String bizCode, String url, WebView webView,
            WebViewClient webViewClient, WebChromeClient webChromeClient, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> extraParams, AlibcTradeCallback callback) {
        open(activity, url, callback);
    }

    public static void openByUrl(Activity activity, String url, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> extraParams, AlibcTradeCallback callback) {
        open(activity, url, callback);
    }

    private static void open(Activity activity, String url, AlibcTradeCallback callback) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            if (callback != null) {
                callback.onTradeSuccess(new AlibcTradeResult(url));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(CODE_NO_APP, e.getMessage());
            }
        }
    }
}
