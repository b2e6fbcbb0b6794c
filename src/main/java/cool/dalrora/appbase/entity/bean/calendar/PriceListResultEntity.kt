/*
 * Wraps a required ProductPriceEntity as the result of a price list.
 */
package cool.dalrora.appbase.entity.bean.calendar

data class PriceListResultEntity(
    val product: ProductPriceEntity
)
