/*
 * Pairs a product list, which defaults to empty, with two required Int positions, rvPos and
 * tabPos.
 */
package cool.dalrora.appbase.entity.bean.raffle

import java.util.ArrayList

data class RecommendSaleByTabEntity(
    val list: ArrayList<RaffleProductEntity>? = arrayListOf(),
    val rvPos: Int,
    val tabPos: Int,
)
