/*
 * Stand-in for the UC web view SDK: a web view's history, read from the platform history it wraps.
 */
package com.uc.webview.export;

public class WebBackForwardList {

    private final android.webkit.WebBackForwardList delegate;

    WebBackForwardList(android.webkit.WebBackForwardList delegate) {
        this.delegate = delegate;
    }

    public int getCurrentIndex() {
        return delegate.getCurrentIndex();
    }

    public int getSize() {
        return delegate.getSize();
    }
}
