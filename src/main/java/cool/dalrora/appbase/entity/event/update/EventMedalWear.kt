package cool.dalrora.appbase.entity.event.update

/**
 * 勋章佩戴状改变通知
 * [userId] 被修改用户id
 * [iconUrl] 佩戴的勋章icon
 */

data class EventMedalWear(val userId: String? = "", val iconUrl: String? = null) {

}
