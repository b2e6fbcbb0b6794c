/*
 * A reminder time: how long before a sale to remind.
 */
package cool.dingstock.appbase.entity.bean.config

data class RemindTimeEntity(
    var name: String? = null,
    var time: Long = 0L,
)
