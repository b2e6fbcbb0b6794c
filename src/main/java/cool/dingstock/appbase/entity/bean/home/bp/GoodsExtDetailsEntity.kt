/*
 * Extra details of a goods: its SKUs and its props (the detail screen lists their values).
 */
package cool.dingstock.appbase.entity.bean.home.bp

import cool.dalrora.appbase.entity.bean.home.bp.PropItemEntity

data class GoodsExtDetailsEntity(
    var skus: ArrayList<SKUEntity>? = null,
    var props: ArrayList<PropItemEntity>? = null,
)
