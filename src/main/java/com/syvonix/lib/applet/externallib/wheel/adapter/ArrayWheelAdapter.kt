/*
 * Builds on the base wheel adapter by turning items into display text and mapping values back to
 * positions. Text comes from the formatter, then the label function, then toString. Lookups go to
 * the index resolver, then the index function, then a linear search. In looping mode, positions
 * wrap around the item count.
 */
package com.syvonix.lib.applet.externallib.wheel.adapter

import com.syvonix.lib.applet.externallib.wheel.formatter.ItemFormatter

open class ArrayWheelAdapter<T> @JvmOverloads constructor(data: List<T>? = null) : BaseWheelAdapter<T>(data) {

    interface OnChangeListener {
        fun onChanged()
    }

    var formatter: ItemFormatter? = null

    var labelFunction: ((Any?) -> String)? = null

    var changeListener: OnChangeListener? = null

    var currentIndex = 0

    var indexResolver: IndexResolver? = null

    var indexFunction: ((ArrayWheelAdapter<*>, Any?) -> Int?)? = null

    /**
     * In looping mode, any index is wrapped into range. With 5 items, index -2 becomes 3 and index
     * 7 becomes 2.
     */
    open fun getItemText(index: Int): String {
        val itemCount = itemCount
        if (itemCount == 0) {
            return ""
        }
        return if (looping) {
            var idx = index % itemCount
            if (idx < 0) {
                idx += itemCount
            }
            formatItem(getItem(idx))
        } else {
            // Outside looping mode, out of range positions show empty text instead of failing.
            if (index < 0 || itemCount <= index) {
                return ""
            }
            formatItem(getItem(index))
        }
    }

    fun <V> getSelectedItem(): V? {
        // The listener runs before currentIndex is read, so a change it makes to the index is seen
        // here.
        changeListener?.onChanged()
        return getItemAs(currentIndex)
    }

    fun <V> getItemAs(index: Int): V? {
        return getItem(index) as? V
    }

    open fun formatItem(item: Any?): String {
        // The first source that gives a non null result wins, and a null item with no formatter or
        // label shows as empty text.
        return formatter?.format(item) ?: labelFunction?.invoke(item) ?: item?.toString() ?: ""
    }

    @JvmOverloads
    fun indexOf(item: Any?, allowRequestFormat: Boolean = true): Int {
        // A resolver's answer is final. A null from the index function falls back to the search.
        val func = indexResolver
        return when {
            func != null -> func.resolveIndex(this, item)
            indexFunction != null -> indexFunction!!(this, item) ?: findIndex(item, allowRequestFormat)
            else -> findIndex(item, allowRequestFormat)
        }
    }

    /**
     * With formatting allowed, the item is compared with each display string, so it must be the
     * shown text. Otherwise it is compared with the raw items. Returns -1 when nothing matches.
     */
    private fun findIndex(item: Any?, allowRequestFormat: Boolean): Int {
        val size = getVisibleItems().size
        for (index in 0 until size) {
            val isMatch = if (allowRequestFormat) {
                getItemText(index) == item
            } else {
                getVisibleItems()[index] == item
            }
            if (isMatch) {
                return index
            }
        }
        return -1
    }
}
