/*
 * Drives a province, city and area picker from RegionModel trees. The first wheel's selected
 * region supplies the city list, and the second wheel's selected city supplies its areas. When
 * nothing is selected, the result is an empty list.
 */
package com.syvonix.lib.applet.picker.linkage

import com.syvonix.lib.applet.externallib.picker.provider.LinkageDataProvider
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.picker.model.RegionModel

class RegionLinkageProvider : LinkageDataProvider {

    override fun getOptions(linkage1Wv: WheelView): List<Any> {

        return (linkage1Wv.selectedItem as RegionModel?)?.city ?: emptyList<Any>()
    }

    override fun getOptions(linkage1Wv: WheelView, linkage2Wv: WheelView): List<Any> {

        return (linkage2Wv.selectedItem as RegionModel.City?)?.area ?: emptyList<Any>()
    }
}
