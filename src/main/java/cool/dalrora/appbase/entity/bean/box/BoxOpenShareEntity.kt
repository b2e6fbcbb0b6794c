/*
 * Parcelable pair of non-null image strings; @Parcelize generates the parceling code.
 */
package cool.dalrora.appbase.entity.bean.box

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BoxOpenShareEntity(
    val wxImg: String,
    val dcImg: String
) : Parcelable
