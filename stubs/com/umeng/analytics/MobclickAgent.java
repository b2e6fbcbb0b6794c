// Stand-in for the Umeng analytics SDK: page and crash collection settings, kept; the analytics
// service is not part of this build.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static boolean catchUncaughtExceptions;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }


    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

}
