/*
 * Event type whose only member is a nullable, read-only id property.
 */
package cool.dalrora.appbase.entity.event.box

/**
 * 正式挑战
 */
class EventFormalChallenges {

    val id: String? = null

}
