/*
 * A second-level category of the box store.
 */
package cool.dingstock.appbase.entity.bean.box.category

data class BoxCategorySecondEntity(
    var id: String? = null,
    var name: String? = null,
    var appShowType: String? = null,
    var link: String? = null,
    var imageUrl: String? = null,
    var children: ArrayList<BoxCategoryThirdEntity>? = null,
)
