/*
 * One box of the box home.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxEntity(
    var id: String = "",
    var title: String = "",
    var icon: String? = null,
    var bigImage: String? = null,
    var count: Int = 0,
    var price: String = "",
    var level: String? = null,
    var countList: ArrayList<PriceSaleEntity>? = null,
    var sellout: Boolean? = null,
    var hasCouponAvailable: Boolean = false,
    /** The coupon line under the open button (box detail). */
    var couponInfo: String? = null,
)
