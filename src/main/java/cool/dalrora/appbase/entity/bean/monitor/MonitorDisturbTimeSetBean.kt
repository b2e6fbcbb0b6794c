/*
 * Holds a silent flag, a start hour, an end hour and a blocked flag.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class MonitorDisturbTimeSetBean(
    val isSilent: Boolean,
    val startHour: Int,
    val endHour: Int,
    val blocked: Boolean
)
