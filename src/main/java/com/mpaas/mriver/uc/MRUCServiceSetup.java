package com.mpaas.mriver.uc;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVKernelUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.mpaas.mriver.nebula.api.uc.MRUCService;
import com.mpaas.mriver.uc.todo.TODOUtils;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCCore;

import java.io.File;

/**
 * Starts the UC kernel through a pluggable setup proxy and records the outcome in
 * MRUCService.enabled.
 */
public class MRUCServiceSetup {
    private static int setupPriority;

    /**
     * Depth-first search for an entry named exactly str. Returns its absolute path, or null when
     * the root is missing, unreadable or has no match. When recursive is false, directories are
     * skipped entirely. Otherwise a directory's contents are searched before its own name is
     * compared.
     */
    public static String findFile(File file, String str, boolean recursive) {
        if (!file.exists()) {
            return null;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    if (!recursive) {
                        continue;
                    }
                    String findFile = findFile(file2, str, recursive);
                    if (!TextUtils.isEmpty(findFile)) {
                        return findFile;
                    }
                }
                if (file2.getName().equals(str)) {
                    return file2.getAbsolutePath();
                }
            }
        }
        return null;
    }

    /**
     * Synchronized so only one setup runs at a time. Returns true once the proxy accepts the
     * request; the kernel's success or failure arrives later through the callback. Any exception
     * thrown by the proxy yields false.
     */
    static synchronized boolean initUc(boolean forceRestart, Bundle extras, int priority) {
        setupPriority = priority;
        try {
            MRUCSetupProxy proxy = RVProxy.get(null, MRUCSetupProxy.class, true);
            // Falls back to the default setup when no proxy is registered.
            if (proxy == null) {
                RVLogger.d("MRUCServiceSetup", "MRUCSetupProxy is null, use MRDefaultUCSetup.");
                proxy = new MRDefaultUCSetup();
            }
            RVLogger.d("MRUCServiceSetup", "UC Init, MRUCSetupProxy: " + proxy.toString());
            MRUCSetupProxy coreProxy = proxy;
            proxy.init(forceRestart, extras, new MRUCSetupProxy.SetupCallback() {
                @Override
                public final void onError(Throwable th, String str) {
                    MRUCService.enabled = false;
                }
                @Override
                public final void onSuccess(String str) {
                    MRUCService.enabled = true;
                    coreProxy.onCoreInited();
                    RVLogger.d("MRUCServiceSetup", "uc kernel init success, coreType : " + WebView.getCoreType());
                    MRUCService.enabled = true;
                    RVLogger.d("MRUCServiceSetup", "init success in foreground: " + TODOUtils.isAppForeground());
                    UCCore.setGlobalOption("adapter_build_version", RVKernelUtils.getClientVersion());
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
