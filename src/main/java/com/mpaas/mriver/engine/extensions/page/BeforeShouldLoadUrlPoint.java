/*
 * Extension point called with the target URL before a page decides whether to override loading it.
 */
package com.mpaas.mriver.engine.extensions.page;

import com.alibaba.ariver.kernel.api.extension.Extension;

/**
 * Description: 页面 url 跳转之前的回调<p/>
 */
public interface BeforeShouldLoadUrlPoint extends Extension {

    void beforeShouldOverrideUrlLoading(String url);
}
