package com.mpaas.mriver.uc;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.mpaas.mriver.nebula.api.uc.MRUCService;
import com.mpaas.mriver.nebula.api.webview.APWebView;
import com.mpaas.mriver.uc.webview.UCWebView;

/**
 * The UC service MRUCService.getInstance() loads: starts the kernel through the init chooser and
 * makes UC web views once it is enabled. A web view that cannot be made gives null, so the caller
 * falls back to the system web view.
 */
public class MRUCServiceImpl extends MRUCService {

    public MRUCServiceImpl() {
    }

    private static MRUCSetupProxy setupProxy() {
        MRUCSetupProxy proxy = RVProxy.get(null, MRUCSetupProxy.class, true);
        return proxy != null ? proxy : new MRDefaultUCSetup();
    }

    @Override
    public boolean isAvailable() {
        return MRUCService.enabled;
    }

    @Override
    public boolean startWithBundleAndCode(Context context, boolean loadUC, Bundle startParams, int launchTime) {
        if (!loadUC) {
            return false;
        }
        MRUCInitChooserProxy chooser = RVProxy.get(null, MRUCInitChooserProxy.class, true);
        if (chooser == null) {
            chooser = new MRDefaultUCInitChooser();
        }
        return chooser.triggerInit(context, true, startParams, chooser.getUCInitMode());
    }

    @Override
    public APWebView createWebView(Context context, boolean crossProcess, Page page) {
        if (!MRUCService.enabled) {
            return null;
        }
        MRUCSetupProxy proxy = setupProxy();
        try {
            UCWebView webView = new UCWebView(context, page);
            proxy.onWebViewInit(context, webView);
            proxy.onWebViewCreated(context, webView);
            return webView;
        } catch (Throwable th) {
            RVLogger.e("MRUCServiceImpl", "createWebView failed", th);
            proxy.onWebViewCreateException(th);
            return null;
        }
    }
}
