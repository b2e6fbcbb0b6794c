/*
 * The user's chat notification settings.
 */
package cool.dingstock.appbase.entity.bean.mine

data class IMNotificationSettingEntity(
    var notify: Boolean = false,
)
