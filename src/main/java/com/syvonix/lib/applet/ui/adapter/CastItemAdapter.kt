/*
 * A list adapter over rows of several kinds: each row class is registered with the binder that
 * makes and fills its views.
 */
package com.syvonix.lib.applet.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CastItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Makes the view of one row kind and fills it with a row. */
    abstract class ItemViewBinder<T> {
        abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

        abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T)
    }

    var items: List<Any> = emptyList()

    private val classes = ArrayList<Class<*>>()
    private val binders = ArrayList<ItemViewBinder<*>>()

    fun <T> register(clazz: Class<T>, binder: ItemViewBinder<T>) {
        val index = classes.indexOf(clazz)
        if (index >= 0) {
            binders[index] = binder
        } else {
            classes.add(clazz)
            binders.add(binder)
        }
    }

    /** Registers a row kind whose binder is a BaseItemAdapter. */
    fun <T> register(clazz: Class<T>, adapter: BaseItemAdapter<T, *>) = register(clazz, adapter.asItemViewBinder())

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val type = classes.indexOfFirst { it.isInstance(items[position]) }
        require(type >= 0) { "No binder registered for ${items[position].javaClass.name}" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binders[viewType].onCreateViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (binders[holder.itemViewType] as ItemViewBinder<Any>).onBindViewHolder(holder, items[position])
    }
}
