/*
 * A hot trading shoe of the community home: the product, its picture and the route of its deals.
 */
package cool.dingstock.appbase.entity.bean.circle

data class HomeHotTradingEntity(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var price: String? = null,
    var targetUrl: String? = null,
)
