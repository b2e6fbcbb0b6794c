/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: one entry of a WebView's history, read from the system WebView's entry. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebHistoryItem {

    private final android.webkit.WebHistoryItem item;

    WebHistoryItem(android.webkit.WebHistoryItem item) {
        this.item = item;
    }

    public String getUrl() { return item.getUrl(); }

    public String getOriginalUrl() { return item.getOriginalUrl(); }

    public String getTitle() { return item.getTitle(); }

    public Bitmap getFavicon() { return item.getFavicon(); }
}
