/*
 * The banner of a raffle product detail.
 */
package cool.dingstock.appbase.entity.bean.home

data class RaffleBanner(
    var imgUrl: String? = null,
    var targetUrl: String? = null,
)
