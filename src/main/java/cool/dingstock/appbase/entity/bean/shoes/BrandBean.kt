/*
 * A brand of the sneaker series page.
 */
package cool.dingstock.appbase.entity.bean.shoes

import com.google.gson.annotations.SerializedName

data class BrandBean(
    var id: String? = null,
    var name: String? = null,
    var selectedImageUrl: String? = null,
    var unselectedImageUrl: String? = null,
    @SerializedName("selected")
    var isSelected: Boolean = false,
) {
    /** Same flag as isSelected. */
    val selected: Boolean get() = isSelected
}
