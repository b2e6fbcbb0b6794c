/*
 * Market banner data: image URL, background image URL and target URL, all non-null.
 */
package cool.dalrora.appbase.entity.bean.purchase

data class MarketBannerEntity(
    val imgUrl: String,
    val bgImgUrl: String,
    val targetUrl: String
)
