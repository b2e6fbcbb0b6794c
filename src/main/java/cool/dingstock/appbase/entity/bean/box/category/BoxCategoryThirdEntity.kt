/*
 * A third-level category of the box store.
 */
package cool.dingstock.appbase.entity.bean.box.category

data class BoxCategoryThirdEntity(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var link: String? = null,
)
