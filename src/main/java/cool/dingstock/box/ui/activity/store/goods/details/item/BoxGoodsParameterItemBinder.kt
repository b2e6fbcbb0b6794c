/*
 * Renders one goods property row: onCreateViewHolder inflates the parameter row layout into a
 * GoodsParameterVH, and convert writes the entity's title and value into its two text views.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.box.BoxPropertiesEntity
import cool.dingstock.box.R

/**
 *  Description:商品参数
 */
class BoxGoodsParameterItemBinder: DcBaseItemBinder<BoxPropertiesEntity, GoodsParameterVH>() {

    override fun convert(holder: GoodsParameterVH, data: BoxPropertiesEntity) {
        // Both texts are overwritten on every bind, so a recycled row never keeps the previous
        // item's key or value.
        holder.keyTv.text = data.title
        holder.valueTv.text = data.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsParameterVH {
        val view = LayoutInflater.from(context).inflate(
            R.layout.box_goods_parameter_item_layout,
            parent,
            false
        )

        return GoodsParameterVH(view)
    }
}
