/*
 * Stand-in for the Ariver (mini-program container) SDK: the channel from native code to a render's page script.
 */
package com.alibaba.ariver.engine.api.bridge;

import com.alibaba.fastjson.JSONObject;

public interface RenderBridge {

    void sendToRender(String action, JSONObject data, SendToRenderCallback callback);
}
