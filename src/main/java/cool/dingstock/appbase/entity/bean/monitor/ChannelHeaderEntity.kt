/*
 * A header row of the channel list: its title and type.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class ChannelHeaderEntity(
    var title: String? = null,
    var type: String? = null,
)
