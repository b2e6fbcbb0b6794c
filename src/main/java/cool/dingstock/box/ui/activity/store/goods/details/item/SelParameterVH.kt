/*
 * Caches the views of an attribute selection group: the title, the flexbox that receives one
 * option TextView per value, and the tip row with its text.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout

import cool.dingstock.box.R

class SelParameterVH(view: View) : BaseViewHolder(view) {
    val nameTv: TextView = view.findViewById(R.id.name_tv)
    val historyLayout: FlexboxLayout = view.findViewById(R.id.history_follow_layout)
    val hintLayer: View = view.findViewById(R.id.hint_layer)
    val hintTv: TextView = view.findViewById(R.id.hint_tv)
}
