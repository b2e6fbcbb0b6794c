/*
 * A deal kind choice of the trade filter.
 */
package cool.dingstock.appbase.entity.bean.tide

data class TideDealInfoFilterEntity(
    var dealDesc: String? = null,
    var isAll: Boolean = false,
    var isSelected: Boolean = false,
)
