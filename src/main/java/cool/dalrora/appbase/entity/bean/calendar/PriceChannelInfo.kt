/*
 * Pairs a channel key with an icon string; neither field is optional.
 */
package cool.dalrora.appbase.entity.bean.calendar

data class PriceChannelInfo(
    val key: String,
    val icon: String
)
