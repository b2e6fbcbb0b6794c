package cool.dingstock.foundation.manager

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Returns the flags it applied so callers can combine more flags and apply them again.
 */
fun Activity.setTransparentStatusBar(isDarkFont: Boolean, uiFlags: Int): Int {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = Color.TRANSPARENT
    var flags = uiFlags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    if (isDarkFont) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility = flags
    return flags
}

fun Activity.setLightStatusBar() {
    val uiFlags = setTransparentStatusBar(true, View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    // This applies the flags set above again: a transparent status bar with dark icons, both bars
    // left showing.
    window.decorView.systemUiVisibility = uiFlags
}
