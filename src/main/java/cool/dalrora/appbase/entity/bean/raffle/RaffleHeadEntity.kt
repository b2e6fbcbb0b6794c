/*
 * Holds a raffle header's id, title and icon URL, each nullable.
 */
package cool.dalrora.appbase.entity.bean.raffle

data class RaffleHeadEntity(
    val id: String?, val title: String?, val iconUrl: String?
)
