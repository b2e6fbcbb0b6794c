/*
 * One page of blocked monitor items.
 */
package cool.dingstock.appbase.entity.bean.monitor

import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean

data class MonitorDataBean(
    var feeds: ArrayList<MonitorProductBean>? = null,
    var nextKey: Long? = null,
)
