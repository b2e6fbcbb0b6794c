/*
 * Forwards a line dash to the context only when it is usable, and logs a warning otherwise.
 */
package com.syvonix.lib.applet.canvas.context

import com.syvonix.lib.applet.canvas.text.CanvasTextState
import com.syvonix.lib.applet.modules.log.FLog

/**
 * Applies the line dash only when it has at least two intervals.
 */
internal object LineDashSetter : (CanvasContext, CanvasTextState.LineDash) -> Unit {

  override fun invoke(context2D: CanvasContext, t: CanvasTextState.LineDash) {
    // An empty or single-interval dash is rejected, so the context never receives one.
    if (t.intervals.size >= 2) {
      context2D.setLineDash(t)
    } else {
      FLog.w(TAG, "lineDash illegal arguments")
    }
  }

  private const val TAG = "WebCanvasContext2D"
}
