/*
 * A channel with its rule settings, and a page of the subscribed channels (list, nextKey) whose
 * rules the user can set.
 */
package cool.dingstock.appbase.entity.bean.monitor

import cool.dalrora.appbase.entity.bean.monitor.PushManagerEntity

data class MonitorRuleChannelBean(
    var id: String? = null,
    var name: String? = null,
    var list: ArrayList<PushManagerEntity>? = null,
    var nextKey: Long? = null,
)
