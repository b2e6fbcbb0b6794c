/*
 * The sneakers of one month.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class ShoesSeriesEntity(
    var year: String? = null,
    var month: String? = null,
    var products: ArrayList<Series>? = null,
)
