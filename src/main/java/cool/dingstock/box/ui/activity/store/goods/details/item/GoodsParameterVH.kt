/*
 * Caches the key and value text views of a parameter row, found once at creation, for
 * BoxGoodsParameterItemBinder to fill.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.box.R

class GoodsParameterVH(view: View) : BaseViewHolder(view) {
    val keyTv = view.findViewById<TextView>(R.id.key_tv)
    val valueTv = view.findViewById<TextView>(R.id.value_tv)
}
