/*
 * One page of channel feeds; nextKey has no default and must be given.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class LoadChannelDetail(
    val nextKey: Long,
    val feeds: List<MonitorProductBean> = arrayListOf(),
)
