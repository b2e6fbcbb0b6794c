/*
 * Binds a goods-details action entry to an icon row: onCreateViewHolder inflates the icon layout
 * into an IconVH, and convert loads the entity's icon, tints it and sets the title beneath.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.box.BoxGoodsDetailsActionEntity
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.box.R

/**
 *  Description:店铺商品详情 icon
 */
class BoxIconItemBinder: DcBaseItemBinder<BoxGoodsDetailsActionEntity, IconVH>() {
    override fun convert(holder: IconVH, data: BoxGoodsDetailsActionEntity) {
        holder.icon.loadImage(data.icon)
        // The single-colour state list applies one colour in every view state, so every icon in
        // the list is drawn in the same text colour whatever colours the loaded image has.
        holder.icon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.color_text_black1)
        )
        holder.title.text = data.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconVH {
        val view = LayoutInflater.from(context).inflate(
            R.layout.box_shop_goods_details_icon_item_layout,
            parent,
            false
        )
        return IconVH(view)
    }
}
