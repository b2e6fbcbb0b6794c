// Stand-in for the Tencent TBS (X5 web engine) SDK: engine start-up. The X5 engine is not part of
// this build, so the system WebView is used: start-up reports the core done and the view not X5,
// and the engine version is 0 (none installed).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static int getTbsVersion(Context context) {
        return 0;
    }

    // No X5 core is ever downloaded or installed here, so the listener is kept but never called.
    private static TbsListener tbsListener;

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    public static void disableSensitiveApi() {
    }

    public static boolean canLoadX5(Context context) {
        return false;
    }

    public static void reset(Context context) {
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static void installLocalTbsCore(Context context, int version, String apkPath) {
    }
}
