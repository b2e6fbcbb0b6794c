package com.mpaas.common.ui.api.widget;

public class APPopClickTimeRecoder {

    /**
     * Stays zero until the first recorded click.
     */
    public static long lastClickTime = 0;

    /**
     * update last click time
     */
    public static void recordClickTime() {
        lastClickTime = System.currentTimeMillis();
    }

}
