/*
 * Parcelable display card with title, subtitle, image and target URL, all optional and null by
 * default.
 */
package cool.dalrora.appbase.entity.bean.circle

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDisplay(
    val title: String? = null,
    val subTitle: String? = null,
    val imgUrl: String? = null,
    val targetUrl: String? = null
) : Parcelable
