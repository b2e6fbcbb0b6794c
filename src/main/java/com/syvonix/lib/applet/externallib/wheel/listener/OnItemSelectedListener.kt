/*
 * Told which position a wheel settled on after the user scrolled it.
 */
package com.syvonix.lib.applet.externallib.wheel.listener

import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.externallib.wheel.adapter.ArrayWheelAdapter

interface OnItemSelectedListener {
    fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int)
}
