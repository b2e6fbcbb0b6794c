/*
 * The signed-in user: id, names, avatar, mobile, session and VIP state.
 */
package cool.dingstock.appbase.entity.bean.account

import cool.dalrora.appbase.entity.bean.avatar.DcAvatarInfo
import cool.dalrora.lib_base.login.ILoginUser

/**
 * Every one of the seventeen properties is a mutable var with a default, so an instance can be
 * built empty and filled field by field, and data-class equality compares them all. Only isVip is
 * non-null, defaulting to false.
 */
data class DcLoginUser(
    var id: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var nftAvatarUrl: String? = null,
    var nftAvatarId: String? = null,
    var avatarPendantId: String? = null,
    var avatarPendantUrl: String? = null,
    var mobile: String? = null,
    var sessionToken: String? = null,
    var isVip: Boolean = false,
    var vipValidity: Long? = null,
    var avatarInfo: DcAvatarInfo? = null,
    var categories: List<String>? = null,
    var vipStr: String? = null,
    var inviteCode: String? = null,
    var nicknameLiftBanAt: Long? = null,
    var credits: Int? = null,
) : ILoginUser
