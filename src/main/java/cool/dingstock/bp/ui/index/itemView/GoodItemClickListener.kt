/*
 * Callbacks a goods row uses to report buy, remind and whole-item taps for an item.
 */
package cool.dingstock.bp.ui.index.itemView

import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity

interface GoodItemClickListener {
    fun onBuyClick(item: GoodsItemEntity)

    fun onRemindClick(item: GoodsItemEntity)

    fun onItemClick(item: GoodsItemEntity)
}
