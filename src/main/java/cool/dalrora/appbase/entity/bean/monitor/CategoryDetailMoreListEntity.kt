/*
 * Product list plus nextKey, which has no default value.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class CategoryDetailMoreListEntity(
    val list: ArrayList<MonitorProductBean>? = ArrayList<MonitorProductBean>(),
    val nextKey: Long?
)
