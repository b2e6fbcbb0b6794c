/*
 * Bundles sections of items with category names and banners; only sections has an empty default.
 */
package cool.dalrora.appbase.entity.bean.goods

import java.util.ArrayList
import cool.dingstock.appbase.entity.bean.goods.TopGoodsBanner

data class TopGoodsResultEntity(
    val sections: ArrayList<TopGoodsSections> = ArrayList<TopGoodsSections>(),
    val categories: ArrayList<String>,
    val banners: ArrayList<TopGoodsBanner>
)
