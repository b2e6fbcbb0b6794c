/*
 * The detail of a monitor channel.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class ChannelDetailBean(
    var id: String? = null,
    var name: String? = null,
)
