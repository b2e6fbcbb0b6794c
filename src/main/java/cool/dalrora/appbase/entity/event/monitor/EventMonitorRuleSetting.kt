/*
 * Data class pairing a channel id with two integer settings, so two instances with equal fields
 * compare equal.
 */
package cool.dalrora.appbase.entity.event.monitor

data class EventMonitorRuleSetting(val channelId: String, val keywordSetting : Int, val sizeSetting : Int)
