package cool.dalrora.appbase.entity.event.relation

/**
 * Desc：用户社区关注变动
 */
class EventFollowChange {
}
