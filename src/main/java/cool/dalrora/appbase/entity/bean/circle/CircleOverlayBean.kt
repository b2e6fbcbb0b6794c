/*
 * Holds an overlay image's address, size and top and right offsets, each defaulting to zero or
 * null.
 */
package cool.dalrora.appbase.entity.bean.circle

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CircleOverlayBean(
    val marginRight: Int = 0,//右边正偏移
    val imageUrl: String? = null,
    val width: Int = 0,
    val marginTop: Int = 0,
    val height: Int = 0
) : Parcelable
