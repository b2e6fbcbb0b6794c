/*
 * Sizes a screen's fake status bar view (id fake_status_bar) to the real status bar, for screens
 * drawn under a transparent status bar.
 */
package cool.dingstock.appbase.util

import android.app.Activity
import android.view.View
import cool.dingstock.appbase.R

fun applyStatusBarPlaceholder(activity: Activity) {
    val bar = activity.findViewById<View>(R.id.fake_status_bar) ?: return
    val res = activity.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) res.getDimensionPixelSize(id) else 0
    bar.layoutParams = bar.layoutParams?.apply { this.height = height }
}
