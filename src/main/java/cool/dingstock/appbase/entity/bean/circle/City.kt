/*
 * A city of the city picker.
 */
package cool.dingstock.appbase.entity.bean.circle

data class City(
    var name: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
)
