/*
 * Extension point handed a PageFinishedContext describing a page load once it ends.
 */
package com.mpaas.mriver.engine.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;

/**
 * Description: 用于通知页面加载结束<p/>
 */
public interface PageFinishedPoint extends Extension {

    void onPageFinish(PageFinishedContext pageFinishedContext);
}
