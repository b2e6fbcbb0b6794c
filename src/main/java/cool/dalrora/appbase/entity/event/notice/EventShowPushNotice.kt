package cool.dalrora.appbase.entity.event.notice

/**
 * Desc：展示推送通知权限弹框
 */
class EventShowPushNotice {
}
