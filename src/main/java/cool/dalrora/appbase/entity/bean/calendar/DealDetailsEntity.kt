/*
 * Wraps one DealDetailProductEntity, which stays null unless supplied.
 */
package cool.dalrora.appbase.entity.bean.calendar

data class DealDetailsEntity(
    val product: DealDetailProductEntity? = null
)
