/*
 * Turns a wheel's item into the text it shows (null: use the item's own text).
 */
package com.syvonix.lib.applet.externallib.wheel.formatter

interface ItemFormatter {
    fun format(item: Any?): String?
}
