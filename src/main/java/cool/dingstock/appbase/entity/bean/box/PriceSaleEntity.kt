/*
 * One buy count of a box with its price.
 */
package cool.dingstock.appbase.entity.bean.box

data class PriceSaleEntity(
    var count: Int = 0,
    var price: String = "",
    var discountInfo: String? = null,
    var label: String? = null,
    var hasCouponAvailable: Boolean = false,
    var isSelected: Boolean = false,
)
