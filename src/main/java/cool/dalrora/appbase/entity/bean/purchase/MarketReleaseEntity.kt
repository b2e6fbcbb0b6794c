/*
 * Parcelable market entry for one SPU that keeps raw supply and demand counts private and exposes
 * only capped display strings for them.
 */
package cool.dalrora.appbase.entity.bean.purchase

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketReleaseEntity(

    var spuId: String,

    private val supply: Int,

    private val demand: Int,
    //检视
    var checkingPriceUrl: String? = "",
    var spu: MarketSpuEntity? = null
) :
    Parcelable {
    val demandCount: String
        get() {
            // Counts above 99 show as "99+", so 150 gives "99+" while 99 gives "99".
            return if (demand > 99) "99+" else demand.toString()
        }
    val supplyCount: String
        get() {
            return if (supply > 99) "99+" else supply.toString()
        }
}
