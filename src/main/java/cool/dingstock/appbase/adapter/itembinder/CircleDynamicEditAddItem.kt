/*
 * Supplies a list item that shows an add icon: it reports view type 100 and its own layout, and on
 * each bind draws the add SVG with a fixed tint color; its String data is not read here.
 */
package cool.dingstock.appbase.adapter.itembinder

import android.graphics.Color

import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.CircleItemDynamicEditAddBinding
import cool.dalrora.appbase.util.setSvgImageWithTint
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder

class CircleDynamicEditAddItem(
    data: String
) : BaseItem<String, CircleItemDynamicEditAddBinding>(data) {

    companion object {
        const val VIEW_TYPE = 100
    }

    override fun getViewType(): Int = VIEW_TYPE

    override fun getLayoutId(position: Int): Int = R.layout.circle_item_dynamic_edit_add

    override fun onViewRecycled(holder: BaseViewHolder, sectionKey: Int, sectionViewPosition: Int) {
    }

    override fun bindViewHolder(
        holder: BaseViewHolder,
        sectionKey: Int,
        sectionViewPosition: Int
    ) {
        // Relies on viewBinding being set before this call; a null binding throws here.
        viewBinding!!.addIv.setSvgImageWithTint(R.drawable.monitor_svg_add, Color.parseColor("#C0C2CE"))
    }

}
