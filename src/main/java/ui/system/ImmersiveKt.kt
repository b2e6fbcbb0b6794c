/*
 * Extension helpers that set an activity window's system UI flags for full-screen and immersive
 * layouts. Each helper assigns a whole new value to decorView.systemUiVisibility rather than
 * adding to the current one, so the last call wins. setImmersiveSticky builds on the flags that
 * applyImmersiveFlags returns. enableCutoutMode lets content extend into the display cutout on API
 * 28 and above.
 */
package ui.system

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

fun Activity.applyImmersiveFlags(lightStatusBar: Boolean, extraFlags: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE): Int {
    // The window draws the bar backgrounds itself, and translucent status is cleared, so the
    // window can color the status bar on its own.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

    val flags = withLightStatusBarFlag(lightStatusBar, extraFlags)
    window.decorView.systemUiVisibility = flags

    return flags
}

fun Activity.enableCutoutMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        } catch (e: Exception) {
            // ignore
        }
    }
}

/**
 *
 * 启动沉浸式模式
 *
 */
fun Activity.setImmersiveFullscreen() {
    enableCutoutMode()

    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

/**
 *
 * 仅设置布局稳定标志，不隐藏状态栏和导航栏
 *
 */
fun Activity.setLayoutFullscreen() {
    val decorView: View = window.decorView
    val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    decorView.systemUiVisibility = option
}


/**
 * The result is the flags that applyImmersiveFlags returns for a light status bar, plus
 * FULLSCREEN and both hide-navigation flags.
 */
fun Activity.setImmersiveSticky() {
    val flags = applyImmersiveFlags(true)
    val finalFlags = flags or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    window.decorView.systemUiVisibility = finalFlags
}

/**
 *
 * 隐藏导航栏，布局延伸到导航栏区域
 *
 */
fun Activity.setLightStatusBar() {
    val decorView = window.decorView

    decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
}


/**
 * On API 26 and above, this sets or clears the light navigation bar bit in extraFlags; on older
 * versions, extraFlags comes back unchanged.
 */
private fun withLightStatusBarFlag(lightStatusBar: Boolean, extraFlags: Int = View.SYSTEM_UI_FLAG_LAYOUT_STABLE): Int {
    val flags = extraFlags
    var finalFlags = flags
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (lightStatusBar) {
            finalFlags = finalFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            finalFlags = finalFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
    return finalFlags
}
