/*
 * Carries a typed parameter and sends each OnDrawAction callback to an overload that also receives
 * it. The interface callbacks are final, so subclasses override only the forms that take the
 * parameter. param is read at each call, so reassigning it changes what later stages see.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint

open class SampleDrawAction<T>(var param: T) :
    OnDrawAction {

    final override fun onCreate(paint: MyPaint) {
        onCreate(paint, param)
    }

    open fun onCreate(paint: MyPaint, param: T){

    }

    final override fun onPrepare(paint: MyPaint) {
        onPrepare(paint, param)
    }

    open fun onPrepare(paint: MyPaint, param: T) {

    }

    final override fun onDraw(canvas: Canvas, paint: MyPaint) {
        onDraw(canvas, paint, param)
    }

    open fun onDraw(canvas: Canvas, paint: MyPaint, param: T) {

    }

    final override fun onRecycle() {
        onRecycle(param)
    }

    open fun onRecycle(param: T){

    }
}
