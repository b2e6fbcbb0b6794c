/*
 * What the editors reach through their layer: the page's host, the text-area confirm bar (one
 * per layer, above the keyboard) and the page's events.
 */
package com.syvonix.lib.applet.input

import android.widget.FrameLayout
import com.syvonix.lib.applet.main.host.Host
import java.lang.ref.WeakReference
import java.util.WeakHashMap

val TextEditorsLayout.host: Host
    get() = pageCore.host

private val confirmBars = WeakHashMap<TextEditorsLayout, WeakReference<TextAreaConfirmBarController>>()

/** The confirm bar of this layer, created in a frame of the layer on first use. */
val TextEditorsLayout.textAreaConfirmBar: TextAreaConfirmBar
    get() = (confirmBars[this]?.get() ?: run {
        val frame = FrameLayout(context)
        addView(frame, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        TextAreaConfirmBarController(pageCore, frame).also {
            frame.tag = it
            confirmBars[this] = WeakReference(it)
        }
    }).getConfirmBar()

fun TextEditorsLayout.publishEvent(event: String?, params: String) {
    if (!event.isNullOrEmpty()) pageCore.publishEvent(event, params)
}
