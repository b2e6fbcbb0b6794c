/*
 * A brand of the sneaker series page.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class BrandBean(
    var id: String? = null,
    var name: String? = null,
    var selectedImageUrl: String? = null,
    var unselectedImageUrl: String? = null,
    var selected: Boolean = false,
)
