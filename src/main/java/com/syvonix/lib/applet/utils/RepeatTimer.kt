/*
 * A timer that calls its listener every interval on the main thread: times ticks (or without end
 * when times < 0); onEnd follows the last tick or a stop().
 */
package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

class RepeatTimer {

    interface RepeatListener {
        fun onRepeat(count: Int)
        fun onEnd(count: Int)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: RepeatListener? = null
    private var count = 0
    private var tick: Runnable? = null

    fun start(intervalMs: Long, times: Int, listener: RepeatListener) {
        stop()
        this.listener = listener
        count = 0
        val r = object : Runnable {
            override fun run() {
                count++
                listener.onRepeat(count)
                if (tick !== this) return
                if (times in 0..count) stop() else handler.postDelayed(this, intervalMs)
            }
        }
        tick = r
        handler.postDelayed(r, intervalMs)
    }

    fun stop() {
        val r = tick ?: return
        tick = null
        handler.removeCallbacks(r)
        listener?.onEnd(count)
        listener = null
    }
}
