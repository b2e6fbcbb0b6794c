/*
 * Parcelable pendant id and URL; @Parcelize generates its Parcel serialization.
 */
package cool.dalrora.appbase.entity.bean.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NFTConfig(
    val nftAvatarPendantId: String?,
    val nftAvatarPendantUrl: String?,
) : Parcelable
