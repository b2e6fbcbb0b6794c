/*
 * Stand-in for the Ariver (mini-program container) SDK: what a render does on back: it keeps the page's load status, which a
 * render moves to FINISHED once its page is loaded.
 */
package com.alibaba.ariver.engine.api.common;

public class CommonBackPerform {

    public static final int LOADING = 0;
    public static final int FINISHED = 1;

    private volatile int pageStatus = LOADING;

    public void updatePageStatus(int status) {
        this.pageStatus = status;
    }

    public int getPageStatus() {
        return pageStatus;
    }
}
