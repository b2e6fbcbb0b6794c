/*
 * Fills the second wheel of a two-wheel picker with the children of the LinkageItem selected on
 * the first wheel. When nothing is selected, it returns an empty list.
 */
package com.syvonix.lib.applet.picker.linkage

import com.syvonix.lib.applet.externallib.picker.provider.SingleWheelDataProvider
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.picker.model.LinkageItem

class FirstLevelLinkageProvider: SingleWheelDataProvider {

    override fun getOptions(linkage1Wv: WheelView): List<Any> =
        (linkage1Wv.selectedItem as LinkageItem?)?.subLevelList ?: emptyList<Any>()
}
