/*
 * One page of goods plus nextKey and pageSize, which have no defaults.
 */
package cool.dalrora.appbase.entity.bean.box

import cool.dingstock.appbase.entity.bean.box.BoxGoodsEntity

data class BoxIndexGoods(
        val list: MutableList<BoxGoodsEntity>? = mutableListOf(),
        val nextKey: String?,
        val pageSize: String?,
)
