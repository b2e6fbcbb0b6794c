/*
 * Stand-in for the Ariver (mini-program container) SDK: where a JS API's answer goes: a JSON object handed back to the
 * calling page. A BridgeResponse is sent as its JSON form.
 */
package com.alibaba.ariver.engine.api.bridge.extension;

import com.alibaba.fastjson.JSONObject;

public interface BridgeCallback {

    void sendJSONResponse(JSONObject result);

    default void sendBridgeResponse(BridgeResponse response) {
        sendJSONResponse(response == null ? null : response.get());
    }
}
