/*
 * Pairs a Long nextKey with a mutable list of nullable log entries, which is empty by default.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class MonitorLogEntity(var nextKey: Long, var list: List<MonitorLogBean?> = ArrayList())
