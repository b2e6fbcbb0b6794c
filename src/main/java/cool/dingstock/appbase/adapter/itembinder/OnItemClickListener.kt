/*
 * Tap on a row of a binder adapter: the adapter, the row's holder and the row's position (headers
 * not counted).
 */
package cool.dingstock.appbase.adapter.itembinder

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

interface OnItemClickListener {
    fun onItemClick(adapter: BaseBinderAdapter, holder: BaseViewHolder, position: Int)
}
