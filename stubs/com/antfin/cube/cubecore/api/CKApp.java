/*
 * Stand-in for the Cube (native mini-program render) SDK: a Cube app, which makes the views of its pages.
 */
package com.antfin.cube.cubecore.api;

import android.app.Activity;

import java.util.Map;

public class CKApp {

    private final String appId;

    public CKApp(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public CKView createPage(Activity activity, String pageUrl, int width, int height, Map<String, Object> options) {
        return new CKView(activity, this, pageUrl, width, height);
    }
}
