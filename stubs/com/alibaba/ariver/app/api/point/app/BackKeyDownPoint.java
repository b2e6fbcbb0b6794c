/*
 * Stand-in for the Ariver (mini-program container) SDK: asked when the back key goes down in an app; TRUE means handled.
 */
package com.alibaba.ariver.app.api.point.app;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.kernel.api.extension.Extension;

public interface BackKeyDownPoint extends Extension {

    Boolean intercept(App app);
}
