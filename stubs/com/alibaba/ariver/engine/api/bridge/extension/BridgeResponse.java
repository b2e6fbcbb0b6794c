/*
 * Stand-in for the Ariver (mini-program container) SDK: a JS API's answer. SUCCESS is {"success":true}; an error is
 * {"error":code,"errorMessage":message}. Codes the bridge itself uses: 1 no such API, 2 invalid
 * parameter, 3 the API failed, 4 a permission is missing.
 */
package com.alibaba.ariver.engine.api.bridge.extension;

import com.alibaba.fastjson.JSONObject;

public class BridgeResponse {

    public static final BridgeResponse SUCCESS = new BridgeResponse(success());
    public static final BridgeResponse NOT_FOUND = newError(1, "not found");
    public static final BridgeResponse INVALID_PARAM = newError(2, "invalid parameter");

    private final JSONObject data;

    protected BridgeResponse(JSONObject data) {
        this.data = data;
    }

    private static JSONObject success() {
        JSONObject object = new JSONObject();
        object.put("success", true);
        return object;
    }

    public static BridgeResponse newError(int error, String errorMessage) {
        JSONObject object = new JSONObject();
        object.put("error", error);
        object.put("errorMessage", errorMessage);
        return new BridgeResponse(object);
    }

    /**
     * A copy, so a receiver may change it without changing the constant.
     */
    public JSONObject get() {
        return new JSONObject(new java.util.LinkedHashMap<>(data));
    }

    @Override
    public String toString() {
        return data.toJSONString();
    }
}
