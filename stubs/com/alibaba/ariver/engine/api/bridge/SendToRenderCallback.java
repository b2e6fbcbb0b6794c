/*
 * Stand-in for the Ariver (mini-program container) SDK: receives what the page's script answered to a message sent to it.
 */
package com.alibaba.ariver.engine.api.bridge;

import com.alibaba.fastjson.JSONObject;

public interface SendToRenderCallback {

    void onCallBack(JSONObject result);
}
