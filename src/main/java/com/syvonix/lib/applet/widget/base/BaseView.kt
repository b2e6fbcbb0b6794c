/*
 * The root view of an applet page: holds one content view filling it, and whether the page may
 * be swiped back.
 */
package com.syvonix.lib.applet.widget.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout

abstract class BaseView(context: Context) : FrameLayout(context) {

    /** Whether a swipe from the edge closes the page. */
    var enableGesture: Boolean = true

    fun setContentView(view: View) {
        if (view.parent === this) return
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
