/*
 * Parcelable title/value pair; both fields are nullable and default to empty strings.
 */
package cool.dalrora.lib_base.entity.bean.monitor

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfoEntity(
    val title: String? = "",
    val value: String? = "",
) : Parcelable
