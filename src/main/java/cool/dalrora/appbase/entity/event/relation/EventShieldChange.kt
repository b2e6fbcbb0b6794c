package cool.dalrora.appbase.entity.event.relation

/**
 * Desc：用户社区屏蔽变动
 */
class EventShieldChange {
}
