/*
 * Supplies wheel text for region items at any level (RegionModel, City or Area) by their name. Any
 * other object shows as an empty string.
 */
package com.syvonix.lib.applet.j.m.h.adapter

import com.syvonix.lib.applet.externallib.wheel.formatter.ItemTextFormatter
import com.syvonix.lib.applet.picker.model.RegionModel

class MixedItemAdapter : ItemTextFormatter<Any>() {
    override fun getText(item: Any): Any {
        return when (item) {
            is RegionModel -> item.name
            is RegionModel.City -> item.name
            is RegionModel.City.Area -> item.name
            else -> ""
        }
    }
}
