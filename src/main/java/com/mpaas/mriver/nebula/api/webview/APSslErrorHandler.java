/*
 * Empty type passed with the SslError to APWebViewClient.onReceivedSslError.
 */
package com.mpaas.mriver.nebula.api.webview;

public interface APSslErrorHandler {//ssl错误处理
}
