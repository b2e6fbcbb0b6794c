/*
 * Versioned list of MonitorBean groups, with both fields nullable and reassignable.
 */
package cool.dalrora.appbase.entity.bean.config

data class MonitorConfig(var version: Long?,var groups: List<MonitorBean>?)
