/*
 * A rule to save: the channel and its include and exclude keywords.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class MonitorSaveRuleBean(
    var channelId: String = "",
    var keywords: List<String> = emptyList(),
    var sizes: List<String> = emptyList(),
)
