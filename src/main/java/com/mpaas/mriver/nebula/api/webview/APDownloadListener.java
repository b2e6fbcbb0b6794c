/*
 * Empty marker type handed to APWebView.setDownloadListener.
 */
package com.mpaas.mriver.nebula.api.webview;

public interface APDownloadListener {
}
