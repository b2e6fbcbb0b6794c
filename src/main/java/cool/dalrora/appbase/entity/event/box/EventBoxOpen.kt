package cool.dalrora.appbase.entity.event.box

/**
 * 手动开箱
 */
class EventBoxOpen
