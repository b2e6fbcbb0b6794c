/*
 * The price of a product on one channel.
 */
package cool.dalrora.appbase.entity.bean.calendar

data class ProductPriceEntity(
    var channel: String? = null,
    var price: String? = null,
)
