/*
 * The author of a comment (also the community profile of a user).
 */
package cool.dingstock.appbase.entity.bean.circle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties, so any property added here
 * must be a type it can write; AccountBriefEntity, which is also Parcelable, carries this class as
 * its userInfo.
 */
@Parcelize
data class CircleDynamicDetailUserBean(
    var objectId: String? = null,
    var id: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var nftAvatarUrl: String? = null,
    var nftAvatarId: String? = null,
    var avatarPendantId: String? = null,
    var avatarPendantUrl: String? = null,
    var followed: Boolean = false,
    var isBlock: Boolean = false,
    var isBeBlocked: Boolean = false,
    var avatarInfo: cool.dalrora.appbase.entity.bean.avatar.DcAvatarInfo? = null,
) : Parcelable
