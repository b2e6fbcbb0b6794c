package com.mpaas.mriver.engine.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;

/**
 * Description: 自定义页面报错时的 Exception Page 逻辑<p/>
 */
public interface LoadErrorPagePoint extends Extension {

    /**
     * Receives the failing URL and its error code so a custom error page can be shown.
     */
    void onLoadErrorPage(String url, int errorCode);
}
