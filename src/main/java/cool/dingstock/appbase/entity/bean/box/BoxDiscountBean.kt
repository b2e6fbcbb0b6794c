/*
 * The price of buying a count of boxes with a coupon.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxDiscountBean(
    var price: String? = null,
    var discountInfo: String? = null,
)
