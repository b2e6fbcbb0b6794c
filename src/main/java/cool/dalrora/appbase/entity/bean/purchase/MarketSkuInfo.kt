/*
 * Parcelable size option with a count, where isSelected is mutable and defaults to false.
 */
package cool.dalrora.appbase.entity.bean.purchase

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketSkuInfo(
    val id: String,
    val count: Int,
    val size: String,
    var isSelected: Boolean = false
) : Parcelable
