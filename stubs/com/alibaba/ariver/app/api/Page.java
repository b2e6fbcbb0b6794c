/*
 * Stand-in for the Ariver (mini-program container) SDK: a page of a mini app: its URL, the scene parameters it was opened
 * with, the app it belongs to, the render that draws it and the context (activity) it lives in.
 */
package com.alibaba.ariver.app.api;

import android.os.Bundle;

import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.kernel.api.node.DataNode;

public interface Page extends DataNode {

    String getPageURI();

    Bundle getSceneParams();

    App getApp();

    Render getRender();

    PageContext getPageContext();
}
