// Stand-in for the Umeng analytics SDK's MobclickAgent, written from the app's callers: keeps the
// page collection mode and the crash-capture switch; no event or crash leaves the device.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        LEGACY_MANUAL
    }

    private static PageMode sPageMode;
    private static boolean sCatchUncaughtExceptions;

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        sCatchUncaughtExceptions = enabled;
    }
}
