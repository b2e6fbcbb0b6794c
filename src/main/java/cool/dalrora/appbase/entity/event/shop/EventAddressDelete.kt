/*
 * Data class carrying only an address id; equality compares that id.
 */
package cool.dalrora.appbase.entity.event.shop

data class EventAddressDelete(val id: String)
