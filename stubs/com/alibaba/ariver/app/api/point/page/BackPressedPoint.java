/*
 * Stand-in for the Ariver (mini-program container) SDK: asked when back is pressed on a page; TRUE means handled.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;

public interface BackPressedPoint extends Extension {

    Boolean handleBackPressed(Page page);
}
