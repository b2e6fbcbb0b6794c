/*
 * The header picture of a brand's series page.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class SeriesHeader(
    var imageUrl: String? = null,
)
