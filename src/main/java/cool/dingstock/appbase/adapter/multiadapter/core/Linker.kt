/*
 * Maps the item at a position to a delegate index that is zero or greater.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

import androidx.annotation.IntRange

/**
 * 实实现类索引的链接
 */
interface Linker<T> {

    @IntRange(from = 0)
    fun link(position: Int, item: T): Int
}
