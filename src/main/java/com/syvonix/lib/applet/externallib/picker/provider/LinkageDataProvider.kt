/*
 * Gives a three-level linked picker its second and third wheels' items for the selections before
 * them.
 */
package com.syvonix.lib.applet.externallib.picker.provider

import com.syvonix.lib.applet.externallib.wheel.WheelView

interface LinkageDataProvider : SingleWheelDataProvider {
    fun getOptions(linkage1Wv: WheelView, linkage2Wv: WheelView): List<Any>
}
