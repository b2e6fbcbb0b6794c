/*
 * The detail of a monitor channel: what it is, whether the user follows it and whether the user's
 * own rules apply to it.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class ChannelDetailBean(
    var id: String? = null,
    var name: String? = null,
    var iconUrl: String? = null,
    var desc: String? = null,
    var subscribed: Boolean = false,
    var restricted: Boolean = false,
    var customRuleEffective: Boolean = false,
    var feedCount: Int = 0,
    var group: MonitorChannelGroup? = null,
)

/** The group a channel belongs to, as the channel detail names it. */
data class MonitorChannelGroup(
    var id: String? = null,
    var name: String? = null,
)
