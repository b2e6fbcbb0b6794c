/*
 * Reports the usable width and height for an Activity or a Host. It prefers the measured size of a
 * view and falls back to the display's pixel size when that view has not been measured yet and
 * reports 0.
 */
package com.syvonix.lib.applet.modules.ext

import android.app.Activity
import android.view.View
import com.syvonix.lib.applet.main.host.Host

/**
 * Activity 内容区域的实际高度，未测量时取屏幕高度
 */
fun Activity.appScreenHeight():Int {
    var decorView: View? = findViewById<View>(android.R.id.content)
    var height: Int = decorView?.measuredHeight ?: 0
    // measuredHeight stays 0 until layout has run, and also when the content view is missing.
    if (height == 0) {
        height = resources.displayMetrics.heightPixels
    }
    return height
}

/**
 * Activity 内容区域的实际宽度，未测量时取屏幕宽度
 */
fun Activity.appScreenWidth() : Int {
    var decorView: View? = findViewById<View>(android.R.id.content)
    var width: Int = decorView?.measuredWidth ?: 0
    if (width == 0) {
        width = resources.displayMetrics.widthPixels
    }
    return width
}

/**
 * APP容器的高度，浮窗模式下取浮窗配置的高度
 */
val Host.floatAppScreenHeight: Int
    get() {
        val floatWindowConfig = finAppConfig.uiConfig?.floatWindowConfig
        // Comparing with true also covers a null config, which then falls through to the measured
        // container.
        if (floatWindowConfig?.floatMode == true) {
            // In float mode the configured height is returned directly, with no fallback if it is
            // 0.
            return floatWindowConfig.height
        }
        return rootContainer.measuredHeight.let {
            if (it == 0) activity.resources.displayMetrics.heightPixels else it
        }
    }

/**
 * APP容器的宽度，浮窗模式下取浮窗配置的宽度
 */
val Host.floatAppScreenWidth: Int
    get() {
        val floatWindowConfig = finAppConfig.uiConfig?.floatWindowConfig
        if (floatWindowConfig?.floatMode == true) {
            return floatWindowConfig.width
        }
        return rootContainer.measuredWidth.let {
            if (it == 0) activity.resources.displayMetrics.widthPixels else it
        }
    }
