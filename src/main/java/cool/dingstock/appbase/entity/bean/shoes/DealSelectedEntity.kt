/*
 * A sneaker with its deal count.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class DealSelectedEntity(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var dealCount: Int = 0,
)
