/*
 * A VIP offer: name, prices, discount and gift picture.
 */
package cool.dingstock.appbase.entity.bean.vip

data class VipPriceEntity(
    var id: String? = null,
    var name: String? = null,
    var price: Double? = null,
    var originalPrice: Double? = null,
    var discount: Double? = null,
    var presentsImage: String? = null,
)
