/*
 * Groups a list of keyed prices under one size string.
 */
package cool.dalrora.appbase.entity.bean.calendar

data class PriceInfoListEntity(
    val size: String,
    val priceList: ArrayList<PriceInfoEntity>
)
