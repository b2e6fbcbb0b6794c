package com.mpaas.mriver.uc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.nebulaucsdk.UcSdkConstants;
import com.mpaas.mriver.uc.webview.UCWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The setup used when the host registers no MRUCSetupProxy. The UC kernel would come from a core
 * zip under h5container/uc/<version>; this build has no UC kernel loader, so the setup reports an
 * error (asynchronously, as the kernel's answer arrives): the core file is missing, or it cannot
 * be loaded.
 */
public class MRDefaultUCSetup implements MRUCSetupProxy {

    @Override
    public String getCoreZipFilePath(Context context) {
        File dir = context.getDir("h5container", 0);
        return new File(dir, "uc/" + UcSdkConstants.UC_VERSION + "/core.zip").getAbsolutePath();
    }

    @Override
    public boolean init(boolean forceRestart, Bundle bundle, final SetupCallback setupCallback) throws IOException {
        Context context = RVProxy.get(RVEnvironmentService.class).getApplicationContext();
        if (context == null) {
            throw new IOException("no application context");
        }
        final String corePath = getCoreZipFilePath(context);
        final Throwable error = new File(corePath).exists()
                ? new UnsupportedOperationException("no UC kernel loader in this build")
                : new FileNotFoundException(corePath);
        RVLogger.d("MRDefaultUCSetup", "uc core " + corePath + ": " + error);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setupCallback.onError(error, corePath);
            }
        });
        return false;
    }

    @Override
    public void onCoreInited() {
        RVLogger.d("MRDefaultUCSetup", "onCoreInited");
    }

    @Override
    public void onWebViewCreateException(Throwable th) {
        RVLogger.e("MRDefaultUCSetup", "onWebViewCreateException", th);
    }

    @Override
    public void onWebViewCreated(Context context, UCWebView UCWebView) {
        RVLogger.d("MRDefaultUCSetup", "onWebViewCreated");
    }

    @Override
    public void onWebViewInit(Context context, UCWebView UCWebView) {
        RVLogger.d("MRDefaultUCSetup", "onWebViewInit");
    }
}
