/*
 * Groups recommended banners and category sections with a nextKey. Both lists default to empty,
 * not null.
 */
package cool.dalrora.appbase.entity.bean.raffle

import java.util.ArrayList

data class RaffleRecommendEntity(
    val banners: ArrayList<BannerEntity>? = arrayListOf(),
    val sections: ArrayList<RaffleCategoryEntity>? = arrayListOf(),
    val nextKey: Long?,
)
