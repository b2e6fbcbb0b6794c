/*
 * Models a push message payload; every text field may be null, and localize and notificationId
 * default to false and 0.
 */
package cool.dalrora.appbase.entity.bean.push

data class PushMessage(
    var link: String?,
    var imageUrl: String?,
    var notice: NoticeBean?,
    var route: String?,
    var body: String?,
    var bizId: String?,
    var localize: Boolean = false,
    var // 表示事件的类型
        event: String?,
    var channel: String?,
    var notificationId: Int = 0
) {
    data class NoticeBean(var content: String?, var link: String?)
}
