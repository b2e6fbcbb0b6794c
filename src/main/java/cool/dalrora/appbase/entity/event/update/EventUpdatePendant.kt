package cool.dalrora.appbase.entity.event.update

import cool.dalrora.appbase.entity.bean.avatar.DcAvatarInfo

/**
 * 修改挂件通知
 */
data class EventUpdatePendant(
        /**
         * 用户ID
         */
        val userId: String?,
        /**
         * 挂件地址
         */
        val pendantUrl: String?,
        /**
         * 挂件信息
         */
        var avatarInfo: DcAvatarInfo?
)
