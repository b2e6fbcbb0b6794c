/*
 * Channel entry that can pass between Android components as a Parcelable.
 */
package cool.dalrora.appbase.entity.bean.monitor

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendCategoryChannelEntity(
    val id: String? = "",
    val groupId: String? = "",
    val iconUrl: String? = "",
    val objectId: String? = "",
    val restricted: Boolean? = false,  //是否受限
    var newFeedCount: Int = 0,
    val blocked: Boolean? = false
) : Parcelable
