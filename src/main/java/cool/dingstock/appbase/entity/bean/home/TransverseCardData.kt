/*
 * A card of the home card strip.
 */
package cool.dingstock.appbase.entity.bean.home

data class TransverseCardData(
    var title: String? = null,
    var imageUrl: String? = null,
    var targetUrl: String? = null,
)
