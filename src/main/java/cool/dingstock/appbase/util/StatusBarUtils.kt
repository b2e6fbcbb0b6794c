/*
 * Status bar helpers for a window: draw the content under a transparent status bar, or give the
 * status bar a solid colour.
 */
package cool.dingstock.appbase.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusBarUtils {

    /** Lays the content out under the status bar and makes the bar transparent. */
    @JvmStatic
    fun setStatusBarTransparent(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Paints the status bar with color (an ARGB value, not a resource id). */
    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** Paints the navigation bar of window (if any) with color (an ARGB value). */
    @JvmStatic
    fun setNavigationBarColor(window: Window?, color: Int) {
        window?.navigationBarColor = color
    }

    /** Transparent status bar over the activity's content. */
    @JvmStatic
    fun setTranslucentStatus(activity: Activity) {
        setStatusBarTransparent(activity.window)
    }

    /** Dark status bar icons, for a light background. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Content laid out under the status bar, the bars staying where they are. */
    @JvmStatic
    fun setImmersiveLayout(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Light (white) status bar icons, for a dark background (undoes setLightStatusBar). */
    @JvmStatic
    fun setStatusBarTextLight(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
