/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: a WebView's history list, read from the system WebView's list. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView.
 */
package com.tencent.smtt.sdk;

public class WebBackForwardList {

    private final android.webkit.WebBackForwardList list;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        this.list = list;
    }

    public int getCurrentIndex() { return list.getCurrentIndex(); }

    public WebHistoryItem getCurrentItem() {
        android.webkit.WebHistoryItem item = list.getCurrentItem();
        return item == null ? null : new WebHistoryItem(item);
    }

    public WebHistoryItem getItemAtIndex(int index) {
        android.webkit.WebHistoryItem item = list.getItemAtIndex(index);
        return item == null ? null : new WebHistoryItem(item);
    }

    public int getSize() { return list.getSize(); }
}
