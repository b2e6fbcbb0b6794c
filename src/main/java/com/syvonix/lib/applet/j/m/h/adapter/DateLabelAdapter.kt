/*
 * Supplies the wheel text for a LinkageItem as its name passed through
 * TimePickerUtils.stripTimeUnits, leaving the stored name unchanged.
 */
package com.syvonix.lib.applet.j.m.h.adapter

import com.syvonix.lib.applet.externallib.wheel.formatter.ItemTextFormatter
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.j.m.h.util.TimePickerUtils

class DateLabelAdapter : ItemTextFormatter<LinkageItem>() {
    override fun getText(item: LinkageItem): Any {
        return TimePickerUtils.stripTimeUnits(item.name)
    }
}
