/*
 * Supplies the wheel text for a LinkageItem as its raw name, with no formatting at all.
 */
package com.syvonix.lib.applet.j.m.h.adapter

import com.syvonix.lib.applet.externallib.wheel.formatter.ItemTextFormatter
import com.syvonix.lib.applet.picker.model.LinkageItem

class PlainLinkageAdapter : ItemTextFormatter<LinkageItem>() {
    override fun getText(item: LinkageItem): Any {
        return item.name
    }
}
