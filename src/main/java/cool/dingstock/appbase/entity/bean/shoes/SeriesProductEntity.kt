/*
 * A product (colourway) of a sneaker series.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class SeriesProductEntity(
    var id: String? = null,
    var imageUrl: String? = null,
    var thumbnail: String? = null,
)
