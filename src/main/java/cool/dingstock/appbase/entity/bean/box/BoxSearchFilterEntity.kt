/*
 * One value of a box-store search filter group, as the filter lists show it.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxSearchFilterEntity(
    var name: String = "",
    var groupId: String = "",
    var selected: Boolean = false,
    var forbidClick: Boolean = false,
)
