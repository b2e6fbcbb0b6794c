/*
 * Carries events from native code to one Cube view. Each sendToRender call wraps the action and
 * its data in a fresh JSON envelope and posts it to the view as a single string.
 */
package com.mpaas.mriver.engine.cube.view;

import com.alibaba.ariver.engine.api.bridge.RenderBridge;
import com.alibaba.ariver.engine.api.bridge.SendToRenderCallback;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.fastjson.JSONObject;
import com.antfin.cube.cubecore.api.CKView;

/**
 * Sends native events to a Cube page as {"action":..,"data":..} messages.
 */
public class CubeRenderBridge implements RenderBridge {

    private final CKView cubeView;
    private final Node node;

    public CubeRenderBridge(CKView cubeView, Node node) {
        this.cubeView = cubeView;
        this.node = node;
    }

    @Override
    public void sendToRender(String action, JSONObject data, SendToRenderCallback callback) {
        JSONObject message = new JSONObject();
        message.put("action", action);
        message.put("data", data);
        // The page receives one string and must parse it to find action and data; for example,
        // action "resume" with data {} posts {"action":"resume","data":{}}.
        cubeView.postMessage(message.toJSONString());
    }
}
