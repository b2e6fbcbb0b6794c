/*
 * A coupon the user can use when buying boxes.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxQueryCouponEntity(
    var itemId: String = "",
    var name: String? = null,
    var discountInfo: String? = null,
    var discountInfoPrefix: String? = null,
    var limitInfo: String? = null,
    var expireDetail: String? = null,
    var count: Int = 0,
    var pos: Int = 0,
    var sameTypePos: Int = 0,
    var isSelected: Boolean = false,
)
