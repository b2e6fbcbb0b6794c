/*
 * Pairs a nullable list of raffle products with a nullable Long nextKey.
 */
package cool.dalrora.appbase.entity.bean.raffle

data class OnSaleProductEntity(
    val list: ArrayList<RaffleProductEntity>?,
    val nextKey: Long?,
)
