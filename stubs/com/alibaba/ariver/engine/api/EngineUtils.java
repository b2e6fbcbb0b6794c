/*
 * Stand-in for the Ariver (mini-program container) SDK: sends an event to a page's script through its render's bridge. A
 * missing render or bridge drops the event (logged).
 */
package com.alibaba.ariver.engine.api;

import com.alibaba.ariver.engine.api.bridge.RenderBridge;
import com.alibaba.ariver.engine.api.bridge.SendToRenderCallback;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

public class EngineUtils {

    public static void sendToRender(Render render, String action, JSONObject data, SendToRenderCallback callback) {
        RenderBridge bridge = render == null ? null : render.getRenderBridge();
        if (bridge == null) {
            RVLogger.d("EngineUtils", "no render bridge, drop " + action);
            return;
        }
        bridge.sendToRender(action, data, callback);
    }
}
