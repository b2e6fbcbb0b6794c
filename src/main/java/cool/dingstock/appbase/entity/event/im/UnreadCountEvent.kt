/*
 * Posted when the unread message count changed.
 */
package cool.dingstock.appbase.entity.event.im

data class UnreadCountEvent(val count: Int)
