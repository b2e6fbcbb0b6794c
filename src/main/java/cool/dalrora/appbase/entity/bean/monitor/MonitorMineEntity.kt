/*
 * Bundles categories, detail entries and banners, each a nullable list that defaults to empty,
 * with a nullable nextStr that has no default.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class MonitorMineEntity(
    val categories: ArrayList<MonitorCategoryEntity?>? = ArrayList(),
    val list: ArrayList<CategoryDetailPageEntity?>? = ArrayList(),
    val nextStr: String?,
    val banners: ArrayList<MonitorBannerEntity?>? = ArrayList()
)
