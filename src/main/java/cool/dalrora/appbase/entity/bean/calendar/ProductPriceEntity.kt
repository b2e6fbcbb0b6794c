/*
 * The price of a product on one channel; for a product's price list also its name, when the
 * prices were updated (ms) and the prices per size.
 */
package cool.dalrora.appbase.entity.bean.calendar

data class ProductPriceEntity(
    var channel: String? = null,
    var price: String? = null,
    var name: String? = null,
    var updatedAt: Long? = null,
    var priceInfoList: ArrayList<PriceInfoListEntity>? = null,
)
