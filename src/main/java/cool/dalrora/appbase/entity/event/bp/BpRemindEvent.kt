/*
 * Event with an id, a count and a mutable isAdd flag, compared by value as a data class.
 */
package cool.dalrora.appbase.entity.event.bp

data class BpRemindEvent(val id: String, val count: Int, var isAdd: Boolean)
