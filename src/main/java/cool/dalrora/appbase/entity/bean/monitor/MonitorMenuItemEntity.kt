/*
 * Describes one menu item by code, name and type; only isSelected is mutable, and it defaults to
 * false.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class MonitorMenuItemEntity(
    val code: String? = "",
    val name: String? = "",
    //是否是空
    val isEmpty: Boolean = false,
    //是否选择
    var isSelected: Boolean = false,
    val type: String = "",
)
