/*
 * One hot-list entry in the market, pairing an spu id with its spu.
 */
package cool.dalrora.appbase.entity.bean.purchase

data class MarketHotList(
        val spuId: String,
        val spu: MarketSpuEntity
)
