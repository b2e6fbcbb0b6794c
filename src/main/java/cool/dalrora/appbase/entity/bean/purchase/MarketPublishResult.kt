/*
 * Result of publishing to the market, carrying only the returned id.
 */
package cool.dalrora.appbase.entity.bean.purchase

data class MarketPublishResult(
        val id: String
)
