/*
 * A draw action that only runs the given block on the paint in onCreate, inheriting every other
 * callback from OnDrawActionAdapter.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionAdapter

internal class OnCreateOnlyAction(private val onCreateBlock: (MyPaint) -> Unit) :
    OnDrawActionAdapter() {
    override fun onCreate(paint: MyPaint) {
        onCreateBlock(paint)
    }
}
