/*
 * Data for an empty row in the sneaker list, holding its timestamp.
 */
package calendar.sneaker

data class SneakerEmptyEntity(val timestamp: Long)
