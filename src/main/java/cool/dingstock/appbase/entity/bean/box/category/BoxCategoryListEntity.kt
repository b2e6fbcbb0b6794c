/*
 * The categories of the box store.
 */
package cool.dingstock.appbase.entity.bean.box.category

data class BoxCategoryListEntity(
    var list: ArrayList<BoxCategoryEntity>? = null,
)
