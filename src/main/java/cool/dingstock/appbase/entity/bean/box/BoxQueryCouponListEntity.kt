/*
 * The coupons the user can use when buying boxes.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxQueryCouponListEntity(
    var list: ArrayList<BoxQueryCouponEntity>? = null,
)
