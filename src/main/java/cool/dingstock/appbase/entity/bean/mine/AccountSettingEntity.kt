/*
 * The user's account settings.
 */
package cool.dingstock.appbase.entity.bean.mine

/**
 * The bound phone number with its zone, and whether WeChat is bound.
 */
data class AccountSettingEntity(
    var mobile: String? = null,
    var zone: String? = null,
    var wechatBound: Boolean = false,
)
