/*
 * View holder for the spacer row; it looks up the layout's line view when created.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.box.R

class IconIntervalVH(view: View) : BaseViewHolder(view) {
    private val lineView = view.findViewById<View>(R.id.line)
}
