/*
 * Drives a three-wheel LinkageItem picker. Wheel two lists the children of wheel one's selection,
 * and wheel three lists the children of wheel two's selection. A missing selection gives an empty
 * list.
 */
package com.syvonix.lib.applet.picker.linkage

import com.syvonix.lib.applet.externallib.picker.provider.LinkageDataProvider
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.picker.model.LinkageItem

class SecondLevelLinkageProvider: LinkageDataProvider {

    override fun getOptions(linkage1Wv: WheelView): List<Any> =
        (linkage1Wv.selectedItem as LinkageItem?)?.subLevelList ?: emptyList<Any>()

    override fun getOptions(linkage1Wv: WheelView, linkage2Wv: WheelView): List<Any> {
        return (linkage2Wv.selectedItem as LinkageItem?)?.subLevelList ?: emptyList<Any>()
    }
}
