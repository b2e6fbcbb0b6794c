/*
 * A first-level category of the box store, with its children.
 */
package cool.dingstock.appbase.entity.bean.box.category

data class BoxCategoryEntity(
    var id: String? = null,
    var name: String? = null,
    var isSelected: Boolean? = null,
    var children: ArrayList<BoxCategorySecondEntity>? = null,
)
