/*
 * Pairs a title and type with a mutable RegionChannelBean list, empty by default.
 */
package cool.dalrora.appbase.entity.bean.monitor

import cool.dingstock.appbase.entity.bean.monitor.RegionChannelBean

data class MonitorOfflineEntity constructor(
    val title: String,
    val type: String,
    val data: MutableList<RegionChannelBean> = mutableListOf(),
)
