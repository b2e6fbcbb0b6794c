/*
 * Adapts a UC back-forward list to APWebBackForwardList, reporting index -1 and size 0 when built
 * with a null list.
 */
package com.mpaas.mriver.uc.webview;

import com.mpaas.mriver.nebula.api.webview.APWebBackForwardList;
import com.uc.webview.export.WebBackForwardList;

public class UCWebBackForwardList implements APWebBackForwardList {

    private WebBackForwardList delegate;

    public UCWebBackForwardList(WebBackForwardList delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCurrentIndex() {
        return delegate == null ? -1 : delegate.getCurrentIndex();
    }

    @Override
    public int getSize() {
        return delegate == null ? 0 : delegate.getSize();
    }
}
