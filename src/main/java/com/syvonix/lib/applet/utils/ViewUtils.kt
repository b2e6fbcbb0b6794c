package com.syvonix.lib.applet.utils

import android.view.View
import android.view.ViewParent

/** View tree helpers. */
object ViewUtils {

    /** The view's parent (a request made of it, e.g. not to intercept touches, goes up the tree). */
    @JvmStatic
    fun findParent(view: View): ViewParent? = view.parent
}
