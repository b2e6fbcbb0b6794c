/*
 * Maps the item at a position to the delegate class that should show it.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

/**
 * To link real class to index
 */
interface JavaClassLinker<T> {

    fun linkClass(position: Int, item: T): Class<out ItemViewDelegate<T, *>>

}
