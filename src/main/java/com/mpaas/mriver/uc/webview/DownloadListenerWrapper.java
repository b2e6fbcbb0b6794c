package com.mpaas.mriver.uc.webview;

import android.webkit.DownloadListener;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.mpaas.mriver.nebula.api.webview.APDownloadListener;

/**
 * Installs an APDownloadListener on the UC web view. APDownloadListener declares no callback, so a
 * download start is only logged.
 */
class DownloadListenerWrapper implements DownloadListener {

    private final APDownloadListener listener;

    DownloadListenerWrapper(APDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        RVLogger.d("DownloadListenerWrapper", "download " + url + " (" + mimetype + ", " + contentLength + ")");
    }
}
