/*
 * Pairs a key with a price held as a string; both are required.
 */
package cool.dalrora.appbase.entity.bean.calendar

data class PriceInfoEntity(
    val key: String,
    val price: String
)
