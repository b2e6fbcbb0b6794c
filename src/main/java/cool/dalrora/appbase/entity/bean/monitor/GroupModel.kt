/*
 * Pairs a group id with its name, both defaulting to empty.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class GroupModel(
    val id: String = "",
    val name: String = ""
)
