/*
 * Posted when the system notices changed: the tab index the unread state points at.
 */
package cool.dingstock.appbase.entity.event.im

data class EventSystemNotice(val tabIndex: Int)
