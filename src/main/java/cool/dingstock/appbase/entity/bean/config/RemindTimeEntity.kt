/*
 * A reminder time: how long before a sale to remind, and whether it is the user's choice.
 */
package cool.dingstock.appbase.entity.bean.config

data class RemindTimeEntity(
    var name: String? = null,
    var time: Long = 0L,
    var selected: Boolean = false,
)
