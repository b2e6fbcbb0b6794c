/*
 * Brand entry in the calendar; isSelected defaults to false.
 */
package cool.dalrora.appbase.entity.bean.home

data class CalenderBrandEntity(
    val name: String,
    val imageUrl: String,
    val type: String,
    val objectId: String,
    val isSelected: Boolean = false
)
