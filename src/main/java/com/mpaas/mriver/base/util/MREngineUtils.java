package com.mpaas.mriver.base.util;

import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.engine.api.bridge.SendToRenderCallback;
import com.alibaba.fastjson.JSONObject;

/**
 * Engine helpers of the mPaaS container.
 */
public class MREngineUtils {

    /**
     * Sends an event to the page's script; a missing render drops it.
     */
    public static void sendToRender(Render render, String action, JSONObject data, SendToRenderCallback callback) {
        EngineUtils.sendToRender(render, action, data, callback);
    }
}
