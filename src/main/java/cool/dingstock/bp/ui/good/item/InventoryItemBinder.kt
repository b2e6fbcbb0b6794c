/*
 * Fills one inventory row of a list: onCreateViewHolder inflates goods_inventory_item_layout into
 * an InventoryVH that looks up its two text views once, and bindItem then writes the entity's
 * region and count into them for each position.
 */
package cool.dingstock.bp.ui.good.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.GoodsInventoryEntity
import cool.dingstock.bp.R

class InventoryItemBinder : DcBaseItemBinder<GoodsInventoryEntity, InventoryItemBinder.InventoryVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryVH {
        return InventoryVH(
            LayoutInflater.from(context).inflate(
                R.layout.goods_inventory_item_layout,
                parent,
                false
            )
        )
    }

    override fun bindItem(holder: InventoryVH, data: GoodsInventoryEntity) {
        holder.nameView.text = data.region
        // A negative num leaves the count blank, while zero and above get the 件 suffix: num 3
        // shows "3件", num 0 shows "0件" and num -1 shows nothing.
        if (data.num >= 0) {
            holder.countView.text = "${data.num}件"
        } else {
            holder.countView.text = ""
        }
    }

    class InventoryVH(item: View) : BaseViewHolder(item) {
        val nameView: TextView = itemView.findViewById(R.id.name_tv)
        val countView: TextView = itemView.findViewById(R.id.count_tv)
    }

}
