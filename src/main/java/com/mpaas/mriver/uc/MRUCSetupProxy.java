/*
 * Contract a host supplies to start the UC kernel and observe web view creation; extending
 * Proxiable lets initUc look it up through RVProxy. In initUc, init receives a SetupCallback whose
 * onSuccess sets MRUCService.enabled and then calls onCoreInited on this same object.
 */
package com.mpaas.mriver.uc;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.ariver.kernel.common.Proxiable;
import com.mpaas.mriver.uc.webview.UCWebView;

import java.io.IOException;

public interface MRUCSetupProxy extends Proxiable {

    public interface SetupCallback {
        void onError(Throwable error, String corePath);
        void onSuccess(String corePath);
    }

    String getCoreZipFilePath(Context context);

    boolean init(boolean forceRestart, Bundle bundle, SetupCallback setupCallback) throws IOException;

    void onCoreInited();

    void onWebViewCreateException(Throwable error);

    void onWebViewCreated(Context context, UCWebView webView);

    void onWebViewInit(Context context, UCWebView webView);
}
