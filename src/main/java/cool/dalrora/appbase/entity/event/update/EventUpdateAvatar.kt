package cool.dalrora.appbase.entity.event.update

import cool.dalrora.appbase.entity.bean.avatar.DcAvatarInfo

/**
 * 修改头像通知
 */
data class EventUpdateAvatar(
        /**
         * 用户ID
         */
        val userId: String?,
        /**
         * 头像地址
         */
        val avatarUrl: String?,
        /**
         * 头像信息
         */
        var avatarInfo: DcAvatarInfo?
)
