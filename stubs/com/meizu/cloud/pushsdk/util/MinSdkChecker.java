// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk): platform version checks.
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public class MinSdkChecker {

    /** Notification.Builder with styles exists from API 16. */
    public static boolean isSupportNotificationBuild() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
