/*
 * Stand-in for the UC web view SDK: why a page's render process went away.
 */
package com.uc.webview.export.extension;

public class RenderProcessGoneDetail {

    private final boolean crashed;

    public RenderProcessGoneDetail(boolean crashed) {
        this.crashed = crashed;
    }

    public boolean didCrash() {
        return crashed;
    }
}
