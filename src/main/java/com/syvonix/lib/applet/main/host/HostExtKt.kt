/*
 * Resolves the Host that owns a view by checking the view itself before its ancestors, and returns
 * null if none is found.
 */
@file:JvmName("HostExtKt")

package com.syvonix.lib.applet.main.host

import android.view.View
import android.view.ViewParent
import androidx.annotation.Keep

@Keep
fun View.findHostFromParent(): Host? {
    if (this is Host.HostContainer) {
        return this.host
    }
    // Walk up the view hierarchy until a host container is found
    var parent: ViewParent = this.parent ?: return null
    while (parent !is Host.HostContainer) {
        parent = parent.parent ?: return null
    }
    // The loop exits only on a HostContainer.
    return parent.host
}
