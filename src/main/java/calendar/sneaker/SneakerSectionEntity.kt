/*
 * Header data; formatForEmpty defaults to false and is passed to setupDate.
 */
package calendar.sneaker

data class SneakerSectionEntity(val timestamp: Long, val formatForEmpty: Boolean = false)
