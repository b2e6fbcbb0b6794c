/*
 * A reminder way or time choice of a monitor.
 */
package cool.dalrora.appbase.entity.bean.home.bp

data class MonitorRemindMsgEntity(
    var msg: String? = null,
    var icon: Int? = null,
    var pos: Int = 0,
    var isSelected: Boolean = false,
)
