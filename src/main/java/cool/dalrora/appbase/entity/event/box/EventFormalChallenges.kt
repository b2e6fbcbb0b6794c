/*
 * Event type whose only member is a nullable, settable id property.
 */
package cool.dalrora.appbase.entity.event.box

/**
 * 正式挑战
 */
class EventFormalChallenges {

    var id: String? = null

}
