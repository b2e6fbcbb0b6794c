/*
 * Stand-in for the mPaaS Nebula (H5 container) SDK: one JS API call of a page: its action name
 * and parameters.
 */
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public class H5Event {

    private final String action;
    private final JSONObject param;

    public H5Event(String action, JSONObject param) {
        this.action = action;
        this.param = param == null ? new JSONObject() : param;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }
}
