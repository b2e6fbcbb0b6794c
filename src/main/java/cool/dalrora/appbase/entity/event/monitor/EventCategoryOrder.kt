/*
 * Holds a single Boolean, isRefresh, which stays true unless a caller passes false.
 */
package cool.dalrora.appbase.entity.event.monitor

class EventCategoryOrder(val isRefresh: Boolean = true)
