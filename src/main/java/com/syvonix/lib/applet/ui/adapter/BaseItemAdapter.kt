/*
 * Binder of one row kind for CastItemAdapter, written against its own view holder type: makes the
 * holder from an inflater and fills it with a row.
 */
package com.syvonix.lib.applet.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder> {

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)

    /** This binder in the form CastItemAdapter.register takes. */
    fun asItemViewBinder(): CastItemAdapter.ItemViewBinder<T> = object : CastItemAdapter.ItemViewBinder<T>() {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            this@BaseItemAdapter.onCreateViewHolder(LayoutInflater.from(parent.context), parent)

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) =
            this@BaseItemAdapter.onBindViewHolder(holder as VH, item)
    }
}
