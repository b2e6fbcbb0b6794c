/*
 * Combines several draw steps into one step. Each lifecycle call (create, prepare, draw, recycle)
 * goes to every child in list order, so later children draw on top of earlier ones.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Canvas

class DrawStepGroup(private val steps: List<DrawStep>) : DrawStep {

    override var name: String = ""

    override fun onCreate() {
        steps.forEach {
            it.onCreate()
        }
    }

    override fun onPrepare() {
        steps.forEach {
            it.onPrepare()
        }
    }

    override fun onDraw(canvas: Canvas) {
        steps.forEach {
            it.onDraw(canvas)
        }
    }

    override fun onRecycle() {
        steps.forEach {
            it.onRecycle()
        }
    }
}
