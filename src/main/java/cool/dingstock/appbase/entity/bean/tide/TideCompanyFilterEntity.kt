/*
 * A company choice of the trade filter.
 */
package cool.dingstock.appbase.entity.bean.tide

data class TideCompanyFilterEntity(
    var company: String? = null,
    var isAll: Boolean = false,
    var isSelected: Boolean = false,
)
