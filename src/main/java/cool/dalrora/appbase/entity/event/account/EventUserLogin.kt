package cool.dalrora.appbase.entity.event.account

/**
 * 引起登录/退出登录
 */

class EventUserLogin
