/*
 * The reminder config: the reminder times to choose.
 */
package cool.dingstock.appbase.entity.bean.config

data class RemindConfigEntity(
    var times: ArrayList<RemindTimeEntity>? = null,
)
