/*
 * Holds mutable log content, an avatar URL and a Long creation time.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class MonitorLogBean(var content: String?, var avatarUrl: String?, var createdAt: Long)
