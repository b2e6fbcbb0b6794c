/*
 * The user's chat notification settings.
 */
package cool.dingstock.appbase.entity.bean.mine

/**
 * A master notify switch and five per-kind receive switches, all false until set.
 */
data class IMNotificationSettingEntity(
    var notify: Boolean = false,
    var receiveFavor: Boolean = false,
    var receiveFollow: Boolean = false,
    var receiveComment: Boolean = false,
    var receiveMessage: Boolean = false,
    var receiveStrangerMessage: Boolean = false,
)
