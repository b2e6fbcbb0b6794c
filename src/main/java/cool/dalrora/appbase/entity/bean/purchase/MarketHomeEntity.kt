/*
 * Market home payload: the banners to show and a list of raffle strings.
 */
package cool.dalrora.appbase.entity.bean.purchase

data class MarketHomeEntity(val banners: List<MarketBannerEntity>, val raffles: List<String>)
