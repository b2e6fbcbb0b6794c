/*
 * Stand-in for the Tencent TBS (X5 web engine) SDK: told when a page starts a download. The X5 engine is not part of this build;
 * the stand-in WebView runs on the system WebView.
 */
package com.tencent.smtt.sdk;

public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
