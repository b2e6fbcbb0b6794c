package cool.dalrora.appbase.entity.bean.monitor

/**
 * 监控中心地区
 */
data class MonitorCenterRegions(
    val id: String = "",//地区id
    val name: String = "",//地区名称
    val raffleCount: Int = 0,//活动数量
    val snapshotImageUrl: String = "",//快照图
    var isAdd: Boolean = false,
)
