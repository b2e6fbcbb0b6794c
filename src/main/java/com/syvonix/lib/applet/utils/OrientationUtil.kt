/*
 * Applies the configured screen orientation to an activity, reading the config from FinAppEnv
 * inside the applet process and from FinAppClient elsewhere.
 */
package com.syvonix.lib.applet.utils

import android.annotation.SuppressLint
import android.app.Activity

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv

object OrientationUtil {

    /**
     * The orientation is a plain Int taken from config, so the constant check is suppressed.
     */
    @SuppressLint("WrongConstant")
    fun configOrientation(activity: Activity) {
        val orientation = if (FinAppEnv.isAppletProcess()) {
            FinAppEnv.finAppConfig.uiConfig.commonUISupportOrientation
        } else {
            //如果FinAppClient还未初始化完成，则不设置屏幕方向
            FinAppClient.finAppConfig?.uiConfig?.commonUISupportOrientation
                    ?: -3
        }
        // -3 表示不设置屏幕方向
        if (orientation != -3) {
            activity.requestedOrientation = orientation
        }
    }
}
