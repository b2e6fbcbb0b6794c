/*
 * Holds the wheel's items and an optional sub-range copied out of them. Reads go to the range only
 * when it is active and looping is off, so looping always uses the full list.
 */
package com.syvonix.lib.applet.externallib.wheel.adapter

abstract class BaseWheelAdapter<T>(data: List<T>? = null) {

    private val items: MutableList<T> = mutableListOf()

    private var isLooping: Boolean = false

    /**
     * Set only by a valid setRange call, and cleared by an invalid one.
     */
    private var rangeActive = false

    init {
        if (null != data) {
            setData(data)
        }
    }

    fun setLooping(looping: Boolean){
        this.isLooping = looping
    }

    fun getItem(index: Int): T? {
        if (!isLooping && rangeActive) {
            if (isValidIndex(index, rangeDataList)) {
                return rangeDataList[index]
            }
        } else {
            if (isValidIndex(index, items)) {
                return items[index]
            }
        }
        return null
    }

    fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
    }

    fun setRange(startIndex: Int, endIndex: Int) {
        // A reversed or out of bounds range turns the range off rather than clamping it.
        if (startIndex < 0 || endIndex < 0 || startIndex > endIndex || !isValidIndex(startIndex, items) || !isValidIndex(endIndex, items)) {
            rangeActive = false
            rangeDataList.clear()
            return
        }

        rangeActive = true
        rangeDataList.clear()
        // The range is a copy. With 10 items, setRange(2, 4) gives 3 items, where index 0 reads
        // items[2]. Later setData calls do not update it.
        for (i in startIndex..endIndex) {
            rangeDataList.add(items[i])
        }
    }

    fun getVisibleItems(): List<T> {
        return if (!looping && rangeActive) rangeDataList else items
    }

    fun isValidIndex(index: Int, dataList: List<T>): Boolean {
        val size = dataList.size
        return !dataList.isEmpty() && index >= 0 && size > index
    }

    val itemCount: Int
        get() = if (!isLooping && rangeActive) rangeDataList.size else items.size

    private val rangeDataList: MutableList<T> by lazy {
        mutableListOf<T>()
    }

    val dataCount: Int
        get() = items.size

    val looping: Boolean
        get() = isLooping

}
