/*
 * Extension point receiving a page's title together with the URL it belongs to.
 */
package com.mpaas.mriver.engine.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;

/**
 * Description: 接收到页面标题的回调<p/>
 */
public interface ReceivedTitlePoint extends Extension {

    void onReceivedTitle(String title, String url);
}
