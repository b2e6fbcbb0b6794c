/*
 * Provides the default UC web-view startup choices: mode 0, and the folder that holds
 * libwebviewuc.so under the app's private h5container directory. triggerInit runs
 * MRUCServiceSetup.initUc and stores the outcome in MRUCService.enabled. It then sends a local
 * broadcast with a boolean "result" extra, so listeners learn whether startup succeeded.
 */
package com.mpaas.mriver.uc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.nebulaucsdk.UcSdkConstants;
import com.mpaas.mriver.nebula.api.uc.MRUCService;

import java.io.File;

public class MRDefaultUCInitChooser implements MRUCInitChooserProxy {
    @Override // com.mpaas.mriver.uc.MRUCInitChooserProxy
    public int getUCInitMode() {
        return 0;
    }

    @Override // com.mpaas.mriver.uc.MRUCInitChooserProxy
    public String getWebViewCoreSoPath() {
        try {
            // getDir creates h5container if it does not exist; mode 0 keeps it private to the app.
            File dir = RVProxy.get(RVEnvironmentService.class).getApplicationContext().getDir("h5container", 0);
            File file = new File(dir, "uc/" + UcSdkConstants.UC_VERSION + "/so");
            File file2 = new File(file, "/lib");
            // This default is returned even if the library is found nowhere.
            String absolutePath = file2.getAbsolutePath();
            try {
                // The search widens in up to three steps: the lib folder, then the versioned so
                // folder, then the whole uc folder. The parent directory of the first non-empty
                // match becomes the result.
                if (TextUtils.isEmpty(MRUCServiceSetup.findFile(file2, "libwebviewuc.so", true))) {
                    RVLogger.d("MRDefaultUCInitChooser", "v8 so not exist, continue search soDir");
                    String findFile = MRUCServiceSetup.findFile(file, "libwebviewuc.so", true);
                    if (!TextUtils.isEmpty(findFile)) {
                        absolutePath = new File(findFile).getParentFile().getAbsolutePath();
                    } else {
                        RVLogger.d("MRDefaultUCInitChooser", "v8 so not exist, continue search h5container");
                        String ucLibPath = MRUCServiceSetup.findFile(new File(dir, "uc"), "libwebviewuc.so", true);
                        if (!TextUtils.isEmpty(ucLibPath)) {
                            absolutePath = new File(ucLibPath).getParentFile().getAbsolutePath();
                        }
                    }
                }
            } catch (Exception e) {
                // A failed search leaves the default lib path in place.
                RVLogger.e("MRDefaultUCInitChooser", "catch exception ", e);
            }
            RVLogger.d("MRDefaultUCInitChooser", "getWebViewCoreSoPath : " + absolutePath);
            return absolutePath;
        } catch (Exception e2) {
            RVLogger.e("MRDefaultUCInitChooser", "catch exception ", e2);
            // Only a failure while building the base paths, such as a missing context, returns
            // null.
            return null;
        }
    }

    @Override // com.mpaas.mriver.uc.MRUCInitChooserProxy
    public boolean triggerInit(Context context, boolean isSetLoader, Bundle ucInitBundle, int ucInitMode) {
        boolean initUc = MRUCServiceSetup.initUc(isSetLoader, ucInitBundle, ucInitMode);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(RVProxy.get(RVEnvironmentService.class).getApplicationContext());
        Intent intent = new Intent("mr_action_uc_init_finish");
        intent.putExtra("result", initUc);
        RVLogger.d("MRUCService", "result " + initUc);
        // enabled is set before the broadcast goes out, so receivers that read it see the new
        // result.
        MRUCService.enabled = initUc;
        localBroadcastManager.sendBroadcast(intent);
        return initUc;
    }
}
