/*
 * A tab (category) of the home page.
 */
package cool.dingstock.appbase.entity.bean.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all six nullable constructor properties, so an instance can be put in a Bundle
 * or Intent.
 */
@Parcelize
data class HomeCategoryBean(
    var objectId: String? = null,
    var name: String? = null,
    var type: String? = null,
    var icon: String? = null,
    var tip: String? = null,
    var link: String? = null,
) : Parcelable
