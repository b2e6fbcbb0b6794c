/*
 * Starts the UC web kernel through a pluggable MRUCSetupProxy and records the result in
 * MRUCService.enabled; it also offers a recursive file lookup. initUc gets the proxy from RVProxy,
 * falling back to MRDefaultUCSetup, and hands it a callback. The flag changes only when the proxy
 * later reports success or error, so initUc returning true means only that init started without
 * throwing. On success the same proxy receives onCoreInited before a global UC option is set.
 */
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

public class MRUCServiceSetup {
    /**
     * Priority of the most recent initUc call, written on every call, including one that then
     * fails.
     */
    private static int setupPriority;

    /**
     * Depth-first search for an entry named exactly fileName. Returns its absolute path, or null when
     * the root is missing, unreadable or has no match. When recursive is false, directories are
     * skipped entirely. Otherwise a directory's contents are searched before its own name is
     * compared.
     */
    public static String findFile(File dir, String fileName, boolean recursive) {
        if (!dir.exists()) {
            return null;
        }
        // listFiles returns null when dir is a plain file or cannot be read, so both cases end in
        // null. The first match in listing order wins, and that order is not fixed. Example:
        // root/lib/a.so searched from root with recursive true returns the absolute path of a.so.
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File child : files) {
                if (child.isDirectory()) {
                    if (!recursive) {
                        continue;
                    }
                    String found = findFile(child, fileName, recursive);
                    if (!TextUtils.isEmpty(found)) {
                        return found;
                    }
                }
                if (child.getName().equals(fileName)) {
                    return child.getAbsolutePath();
                }
            }
        }
        return null;
    }

    /**
     * Synchronized so concurrent callers do not interleave setupPriority writes and proxy init
     * calls. The boolean that proxy.init returns is ignored. Any exception from the lookup or from
     * init, including its IOException, makes this return false.
     */
    static synchronized boolean initUc(boolean forceRestart, Bundle extras, int priority) {
        setupPriority = priority;
        try {
            MRUCSetupProxy proxy = RVProxy.get(null, MRUCSetupProxy.class, true);
            if (proxy == null) {
                RVLogger.d("MRUCServiceSetup", "MRUCSetupProxy is null, use MRDefaultUCSetup.");
                proxy = new MRDefaultUCSetup();
            }
            RVLogger.d("MRUCServiceSetup", "UC Init, MRUCSetupProxy: " + proxy.toString());
            // Effectively final copy, so the anonymous callback can call onCoreInited on the proxy
            // actually used, including the default fallback.
            MRUCSetupProxy coreProxy = proxy;
            proxy.init(forceRestart, extras, new MRUCSetupProxy.SetupCallback() {
                @Override
                public final void onError(Throwable error, String corePath) {
                    // A reported error turns the UC service off; no other cleanup happens here.
                    MRUCService.enabled = false;
                }
                @Override
                public final void onSuccess(String corePath) {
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
