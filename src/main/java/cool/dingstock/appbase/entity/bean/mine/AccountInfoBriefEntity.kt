/*
 * A user in a follow/fans/search list: names, avatar, VIP, verified and follow state.
 */
package cool.dingstock.appbase.entity.bean.mine

data class AccountInfoBriefEntity(
    var id: String = "",
    var objectId: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var nftAvatarId: String? = null,
    var nftAvatarUrl: String? = null,
    var avatarPendantUrl: String? = null,
    var fansCount: Int = 0,
    var isVip: Boolean? = null,
    var isVerified: Boolean = false,
    var followed: Boolean = false,
    var notFollow: Boolean = false,
    var start: Boolean = false,
    var end: Boolean = false,
)
