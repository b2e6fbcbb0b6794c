/*
 * Repeats a held key of the ID-card keyboard: each run clicks the key view again on the main
 * thread (holding delete keeps deleting) until the touch listener cancels the timer.
 */
package com.syvonix.lib.applet.page.components.keyboard

import android.view.View
import java.util.TimerTask

internal class KeyRepeatTask(private val listener: View.OnTouchListener, private val key: View) : TimerTask() {

    override fun run() {
        key.post { key.performClick() }
    }
}
