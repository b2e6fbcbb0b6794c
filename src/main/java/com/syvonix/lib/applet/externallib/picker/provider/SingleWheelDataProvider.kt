/*
 * Gives a linked picker's second wheel its items for the first wheel's selection.
 */
package com.syvonix.lib.applet.externallib.picker.provider

import com.syvonix.lib.applet.externallib.wheel.WheelView

interface SingleWheelDataProvider {
    fun getOptions(linkage1Wv: WheelView): List<Any>
}
