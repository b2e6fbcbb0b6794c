/*
 * Extension functions that put a window's status bar into a full-screen or transparent layout
 * through system UI visibility flags, choosing dark status-bar text when the given colors call for
 * it. Both functions first clear the translucent-bar and full-screen window flags, then overwrite
 * the decor view's systemUiVisibility with a newly built value, so earlier flags on it are
 * dropped. The text color comes from frontColor first, then backgroundColor, then a fallback.
 * Below Android 7.0, when CompatUtil.isCompat() holds and the window is not floating, the text
 * color is not adapted.
 */
@file:JvmName("WindowKt")

package com.syvonix.lib.applet.modules.ext

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.utils.ColorUtil
import com.syvonix.lib.applet.utils.CompatUtil
import com.syvonix.lib.applet.utils.WindowUtil

/**
 * 传入字体颜色值和背景色
 * @param frontColor 状态栏字体颜色值, 优先级比 backgroundColor 高
 * @param backgroundColor 状态栏背景色值, 优先级比响应者链高
 * */
@JvmOverloads
fun Window.fullScreenOnBySystemUiFlags(
    @ColorInt frontColor: Int? = null,
    @ColorInt backgroundColor: Int? = null,
    hideNavigation: Boolean = false
) {
    val decorView = decorView
    // Window-level translucent and full-screen flags are removed so that only the decor view's
    // system UI flags set at the end decide how the bars look.
    clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or
                WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    // With hideNavigation the navigation bar is also hidden and laid out under. IMMERSIVE_STICKY
    // is set in both cases, so bars that are swiped in hide again on their own.
    var newSystemUiVisibility = if (hideNavigation) {
        View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    } else {
        View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
    // 7.0 以下需要兼容处理且非浮窗时，不适配状态栏字体颜色
    var isLightStatusBar = Build.VERSION.SDK_INT < Build.VERSION_CODES.N && CompatUtil.isCompat() && !WindowUtil.isFloating(this)
    // In the compat case isLightStatusBar starts true, so this whole block is skipped and
    // LIGHT_STATUS_BAR is never added.
    if (!isLightStatusBar) {
        // When neither color is given, the decor view's current LIGHT_STATUS_BAR bit is carried
        // over, because the assignment at the end would otherwise drop it.
        isLightStatusBar = when {
            // frontColor is the text color, so light text means no light status bar. For example,
            // a white frontColor gives false and keeps light text.
            frontColor != null -> !ColorUtil.isLightColor(frontColor)
            // A light background asks for dark text, so the result is used without negation.
            backgroundColor != null -> ColorUtil.isLightColor(backgroundColor)
            else -> (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (isLightStatusBar) {
            newSystemUiVisibility = newSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
    // This replaces every earlier system UI flag, not only the ones built here.
    decorView.systemUiVisibility = newSystemUiVisibility
}

/**
 * 设置状态栏背景色为透明，并根据背景色适配字体颜色，当前只适配了状态栏字体颜色，Navigation 的不做适配
 * @param frontColor 状态栏字体颜色值, 优先级比 backgroundColor 高
 * @param backgroundColor 状态栏背景色值, 优先级比响应者链高
 * */
@JvmOverloads
fun Window.setStatusBarTransparent(
    @ColorInt frontColor: Int?,
    @ColorInt backgroundColor: Int?,
    drawSystemBarBackgrounds: Boolean = true
) {
    clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or
                WindowManager.LayoutParams.FLAG_FULLSCREEN
    )

    val decorView = decorView
    // statusBarColor only takes effect when the window draws the system bar backgrounds.
    if (drawSystemBarBackgrounds) {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    // 7.0 以下需要兼容处理且非浮窗时，使用黑色状态栏，不适配字体颜色
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && CompatUtil.isCompat() && !WindowUtil.isFloating(this)) {
        // In the compat case the bar becomes opaque black with default flags, and the function
        // returns before any transparency is applied.
        statusBarColor = Color.BLACK
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        return
    }

    // 白色状态栏，字体变黑
    val isLightStatusBar = when {
        // Uses the same priority as fullScreenOnBySystemUiFlags, but with no colors the text stays
        // light instead of copying the current flags.
        frontColor != null -> !ColorUtil.isLightColor(frontColor)
        backgroundColor != null -> ColorUtil.isLightColor(backgroundColor)
        else -> false
    }

    when {
        // Both branches make the bar transparent and lay content out beneath it; they differ only
        // in the light-status-bar flag.
        isLightStatusBar -> {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        else -> {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}
