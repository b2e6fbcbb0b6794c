package cool.dalrora.appbase.entity.event.account

/**
 * 请求权限扫码登录
 * 引起登录/退出登录
 */
data class EventIsAuthorized(var login: Boolean, val isWhere2Login: String = "")
