/*
 * A category (e.g. a size range) of a brand on the price pages.
 */
package cool.dingstock.lib_base.entity.bean.price

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceCategoryBean(
    var objectId: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
) : Parcelable
