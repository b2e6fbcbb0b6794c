/*
 * Carries a channel id, a Boolean state and an item of any type that may be null.
 */
package cool.dalrora.appbase.entity.event.monitor

class EventChangeMonitorState(val channelId: String, val state: Boolean, val item : Any?)
