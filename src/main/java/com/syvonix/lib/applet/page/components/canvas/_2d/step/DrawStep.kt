/*
 * One entry of a canvas's draw list. It is created once when its command is parsed, prepared
 * when its batch is queued, drawn on every replay of the list and recycled when the list is
 * dropped. The name is the command's method, read to find "setSize", "state" or "closePath".
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Canvas

interface DrawStep {

    var name: String

    fun onCreate()

    fun onPrepare()

    fun onDraw(canvas: Canvas)

    fun onRecycle()
}
