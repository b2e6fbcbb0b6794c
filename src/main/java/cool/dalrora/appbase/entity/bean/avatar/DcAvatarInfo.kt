/*
 * Describes a user's avatar, optional collection image and pendant, all nullable, and works out
 * which avatar kind applies.
 */
package cool.dalrora.appbase.entity.bean.avatar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DcAvatarInfo(
    val nftAvatarId: String? = null,
    val nftAvatarUrl: String? = null,
    val avatarUrl: String? = null,
    val avatarPendantUrl: String? = null,
    val avatarPendentName: String? = null,
    val avatarPendentId: String? = null
) : Parcelable {

    fun getDcAvatarType(): DcAvatarType {
       // A non-empty value in either collection field gives Collection; Normal only when both are
       // null or empty.
       return if(nftAvatarUrl.isNullOrEmpty() && nftAvatarId.isNullOrEmpty()) {
            DcAvatarType.Normal
        } else {
            DcAvatarType.Collection
        }
    }
}
