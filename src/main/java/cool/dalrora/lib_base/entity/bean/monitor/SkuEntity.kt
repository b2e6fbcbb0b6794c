/*
 * Parcelable SKU row; count is kept as a string, and both fields default empty.
 */
package cool.dalrora.lib_base.entity.bean.monitor

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuEntity(
    val count: String? = "",
    val title: String? = ""
) : Parcelable
