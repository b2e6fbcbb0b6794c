/*
 * Pairs a nullable title and type with a list of nullable recommend-channel entries, which is
 * empty by default.
 */
package cool.dalrora.appbase.entity.bean.monitor

import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendChannelEntity

data class MonitorGroupEntity(
    val title: String? = "",
    val type: String? = "",
    val data: List<MonitorRecommendChannelEntity?> = ArrayList()
)
