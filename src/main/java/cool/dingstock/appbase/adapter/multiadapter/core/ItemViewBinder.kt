/*
 * Makes holder creation go through a LayoutInflater taken from the context, so a subclass only
 * writes inflateViewHolder.
 */
package cool.dingstock.appbase.adapter.multiadapter.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemViewBinder is a wrapper of ItemViewDelegate.
 * If you prefer to binding ItemView from xml, ItemViewBinder is your best choise.
 */
abstract class ItemViewBinder<T, VH : RecyclerView.ViewHolder> : ItemViewDelegate<T, VH>() {

    /**
     * This is final, so every subclass creates holders through the same inflater.
     */
    final override fun createViewHolder(context: Context, parent: ViewGroup): VH {
        val inflater = LayoutInflater.from(context)
        return inflateViewHolder(inflater, parent)
    }

    abstract fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

}
