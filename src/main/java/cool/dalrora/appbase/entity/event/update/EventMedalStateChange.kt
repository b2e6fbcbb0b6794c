package cool.dalrora.appbase.entity.event.update

/**
 * 勋章状态修改通知
 * [userId] 被修改用户id
 * [isGetMedal] true 获得勋章false未获得勋章
 */

class EventMedalStateChange(val userId: String? = "", val isGetMedal: Boolean? = false) {

}
