/*
 * Exposes the current index and size of the list from copyBackForwardList.
 */
package com.mpaas.mriver.nebula.api.webview;

public interface APWebBackForwardList {
    int getCurrentIndex();

    int getSize();
}
