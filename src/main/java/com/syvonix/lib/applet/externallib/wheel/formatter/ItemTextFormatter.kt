/*
 * An ItemFormatter for items of one type: getText gives what to show (its toString is used). Items
 * of another type fall back to their own text.
 */
package com.syvonix.lib.applet.externallib.wheel.formatter

abstract class ItemTextFormatter<T> : ItemFormatter {

    abstract fun getText(item: T): Any

    @Suppress("UNCHECKED_CAST")
    override fun format(item: Any?): String? = try {
        if (item == null) null else getText(item as T).toString()
    } catch (e: ClassCastException) {
        null
    }
}
