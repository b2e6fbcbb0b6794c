/*
 * Stand-in for the mPaaS Nebula (H5 container) SDK: where a plugin answers a JS API call (and the
 * activity showing the page).
 */
package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {
    Activity getActivity();

    /** Answers the call; false when the page is gone. */
    boolean sendBridgeResult(JSONObject result);
}
