/*
 * Pairs a title and type with a mutable RegionChannelBean list, empty by default.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class MonitorOfflineEntity constructor(
    val title: String,
    val type: String,
    val data: MutableList<RegionChannelBean> = mutableListOf(),
)
