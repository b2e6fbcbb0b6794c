/*
 * A section of sneaker series.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class Section(
    var sectionTitle: String? = null,
    var series: ArrayList<Series> = arrayListOf(),
)
