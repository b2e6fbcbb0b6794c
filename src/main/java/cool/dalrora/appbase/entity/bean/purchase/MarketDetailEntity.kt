/*
 * Parcelable market detail for one spu, with sku info, avatars and a total count, so it can be
 * passed in Android bundles and intents.
 */
package cool.dalrora.appbase.entity.bean.purchase

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketDetailEntity(
        val avatarList: List<String>? = null,
        val totalCount: Int? = 0,
        val skuCount: List<MarketSkuInfo>? = null,
        val spuId: String,
        val spu: MarketSpuEntity
) : Parcelable
