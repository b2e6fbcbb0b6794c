/*
 * Carries a single success flag; as a data class, equal flags compare equal.
 */
package cool.dalrora.appbase.entity.event.shop

data class EventOrderCreate(
        val success: Boolean
)
