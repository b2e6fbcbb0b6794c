/*
 * Holds one market product's category, brand, title, price and status as strings, with an optional
 * SKU list that defaults to empty.
 */
package cool.dalrora.appbase.entity.bean.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketSpuEntity(
    var spuId: String,
    var categoryId: String,
    var categoryName: String,
    var brandId: String,
    var brandName: String,
    var title: String,
    var articleNumber: String,
    var spuLogo: String,
    var authPrice: String,
    var status: String,
    var platform: String,
    var skus: List<MarketSkuEntity>? = mutableListOf()
) : Parcelable
