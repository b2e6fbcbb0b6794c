/*
 * Extra details of a goods: its SKUs.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class GoodsExtDetailsEntity(
    var skus: ArrayList<SKUEntity>? = null,
)
