/*
 * A category tab of the top goods page.
 */
package cool.dingstock.appbase.entity.bean.goods

data class GoodsTabEntity(
    var title: String? = null,
    var isSelected: Boolean = false,
    var imageUrl: String? = null,
)
