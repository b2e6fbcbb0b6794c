package cool.dalrora.appbase.entity.event.box

/**
 * 盲盒排序
 */
class EventBoxFilter
