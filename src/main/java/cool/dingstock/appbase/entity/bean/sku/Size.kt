/*
 * A size choice of a trade post (or the "more" switch).
 */
package cool.dingstock.appbase.entity.bean.sku

data class Size(
    var selected: Boolean = false,
    var size: String = "",
    var isMore: Boolean = false,
)
