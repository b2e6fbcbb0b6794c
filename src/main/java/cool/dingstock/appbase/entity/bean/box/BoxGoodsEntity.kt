/*
 * One goods (or banner) of the box store lists.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxGoodsEntity(
    var type: String? = null,
    var skuId: String? = null,
    var goodsName: String? = null,
    var imageUrl: String? = null,
    var price: String? = null,
    var sales: String? = null,
    var piece: String? = null,
    var coin: Int = 0,
    var labelType: String? = null,
    /** Where a "banner" entry of the goods list leads (box cloth list). */
    var link: String? = null,
)
