/*
 * Stand-in for the Ariver (mini-program container) SDK: asked before a new page (window) is pushed; true means handled.
 */
package com.alibaba.ariver.app.api.point.app;

import android.os.Bundle;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;

public interface PushWindowPoint extends Extension {

    boolean handlePushWindow(Page page, String url, Bundle startParams, Bundle sceneParams);
}
