/*
 * Extension point for render loading status: one method reports a change with an optional extra,
 * the others add or remove LoadingStatusChangeListener callbacks tied to a page and a starting
 * status code. Statuses are plain ints, none defined here.
 */
package com.mpaas.mriver.engine.extensions.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;

/**
 * Description: 用于监听页面加载状态的Extension<p/>
 */
public interface RenderLoadingStatusChangePoint extends Extension {

    /**
     * 加载状态变化时回调
     */
    void onLoadingStatusChanged(Page page, int status, Object extra);

    /**
     * 监听加载状态变化
     *
     * @param fromStatus 开始的状态码
     */
    void registerStatusListenerForStatusCode(Page page,
                                             LoadingStatusChangeListener listener,
                                             int fromStatus);

    /**
     * 取消监听加载状态变化
     */
    void unRegisterStatusListener(LoadingStatusChangeListener listener, int statusCode);

    /**
     * Receives the status before the page, the reverse of the outer callback's order.
     */
    interface LoadingStatusChangeListener {

        /**
         * 当Render的加载状态变化
         *
         * @param extra  附加的参数
         */
        void onLoadingStatusChanged(int status, Page page, Object extra);
    }

}
