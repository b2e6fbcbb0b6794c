/*
 * An image of a box-store goods.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxGoodsImageEntity(
    var url: String? = null,
)
