/*
 * Groups an optional header, category tabs and a product list; both lists default to empty, and
 * only the product list can be reassigned.
 */
package cool.dalrora.appbase.entity.bean.raffle

data class RaffleCategoryEntity(
    val header: RaffleHeadEntity? = null,
    val category: ArrayList<RaffleTabEntity>? = arrayListOf(),
    var list: ArrayList<RaffleProductEntity>? = arrayListOf()
)
