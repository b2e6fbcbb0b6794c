/*
 * A chosen city (or "do not show") of a post or trade, with its coordinates.
 */
package cool.dingstock.appbase.entity.bean.circle

data class CityBean(
    var city: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
)
