/*
 * Wraps a list of category states and an optional nextStr string.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class CategoryStateEntity(
    val list: ArrayList<CategoryOrderStateEntity>? = ArrayList<CategoryOrderStateEntity>(),
    val nextStr: String? = null
)
