package cool.dalrora.appbase.entity.event.relation

/**
 * Desc：关注订阅失败之后的反馈事件
 */
class EventFollowFailed(val msg: String?) {
}
