/*
 * A category (sale time) of the shopping-assistant lab, with its platform types.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class BpCategoryEntity(
    var startAt: Long = 0L,
    var name: String? = null,
    var desc: String? = null,
    var timeType: String? = null,
    var isSelected: Boolean = false,
    var platTypes: ArrayList<String> = arrayListOf(),
)
