/*
 * A channel with its rule settings.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class MonitorRuleChannelBean(
    var id: String? = null,
    var name: String? = null,
)
