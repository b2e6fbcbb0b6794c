/*
 * Long press on a row of a binder adapter; returns whether the press was consumed.
 */
package cool.dingstock.appbase.adapter.itembinder

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseBinderAdapter, holder: BaseViewHolder, position: Int): Boolean
}
