/*
 * The stock of a goods in one region.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class GoodsInventoryEntity(
    var region: String? = null,
    var num: Int = 0,
)
