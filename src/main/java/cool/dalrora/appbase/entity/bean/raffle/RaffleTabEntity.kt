/*
 * Holds one tab's title and a mutable selection flag that defaults to false.
 */
package cool.dalrora.appbase.entity.bean.raffle

data class RaffleTabEntity(
    val title: String?,
    var isSelected: Boolean? = false
)
