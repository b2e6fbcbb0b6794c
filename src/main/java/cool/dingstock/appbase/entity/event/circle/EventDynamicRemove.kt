/*
 * Posted after a post was removed.
 */
package cool.dingstock.appbase.entity.event.circle

data class EventDynamicRemove(val dynamicId: String)
