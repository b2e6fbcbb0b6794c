package cool.dalrora.appbase.entity.bean.monitor

/**
 * 分类详情页接口
 */
data class CategoryDetailPageEntity(
    val lastTimeReadAt: Long? = null,
    val category: MonitorCategoryEntity? = null,
    val feeds: ArrayList<MonitorProductBean>? = ArrayList<MonitorProductBean>(),
    val nextKey: Long?
)
