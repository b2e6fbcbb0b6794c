/*
 * A place attached to a post.
 */
package cool.dingstock.appbase.entity.bean.circle

data class LocationEntity(
    var id: String? = null,
    var name: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String? = null,
    var selected: Boolean = false,
    var isSelected: Boolean = false,
)
