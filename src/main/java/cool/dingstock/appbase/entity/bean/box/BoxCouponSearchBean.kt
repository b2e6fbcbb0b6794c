/*
 * A coupon the user just got, as the new-coupon dialog shows it.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxCouponSearchBean(
    var shouldPopup: Boolean? = null,
    var name: String? = null,
    var count: Int? = null,
    var discountInfo: String? = null,
    var discountInfoPrefix: String? = null,
    var limitInfo: String? = null,
    var expireDetail: String? = null,
)
