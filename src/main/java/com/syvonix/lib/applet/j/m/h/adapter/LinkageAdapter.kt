/*
 * Supplies the wheel text for a LinkageItem by passing its name through DateUtils.localizeValue
 * with the given activity, so labels follow the configured locale.
 */
package com.syvonix.lib.applet.j.m.h.adapter

import android.app.Activity
import com.syvonix.lib.applet.externallib.wheel.formatter.ItemTextFormatter
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.j.m.h.util.DateUtils

class LinkageAdapter(private val activity: Activity) : ItemTextFormatter<LinkageItem>() {
    override fun getText(item: LinkageItem): Any {
        return DateUtils.localizeValue(activity, item.name)
    }
}
