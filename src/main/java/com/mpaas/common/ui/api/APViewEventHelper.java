/*
 * Offers a static pass-through for click listeners: wrapClickListener returns the same listener it
 * receives, adding no behavior.
 */
package com.mpaas.common.ui.api;

import android.view.View;

/**
 * 处理视图事件的工具类
 *
 */
public class APViewEventHelper {

    /**
     * 用于view的OnClickListener的的生成
     *
     * @param OnClickListener
     * @return OnClickListener
     */
    public static View.OnClickListener wrapClickListener(View.OnClickListener OnClickListener) {
        return OnClickListener;
    }
}
