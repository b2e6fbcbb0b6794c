/*
 * The sub categories of a monitor category.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class SubCategoryResultEntity(
    var list: ArrayList<String>? = null,
)
