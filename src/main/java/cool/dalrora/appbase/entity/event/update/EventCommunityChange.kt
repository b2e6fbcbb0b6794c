/*
 * Data class around one mutable type string; reassigning it changes equality and hashCode.
 */
package cool.dalrora.appbase.entity.event.update

data class EventCommunityChange(
        var type: String
)
