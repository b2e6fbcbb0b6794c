/*
 * Carries one item to buy through the cashier: SKU, cash price, fragment and coin prices, name,
 * image, chosen options by value and title, count and buy type.
 */
package cool.dalrora.box.ui.activity.cashier.entity

import android.os.Parcelable
import cool.dingstock.appbase.constant.BoxConstant.BuyType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every field, including both maps and BuyType, must
 * be a type it can write.
 */
@Parcelize
data class BoxBuyGoodsEntity(
    val skuId: String,
    val price: Float,
    val debris: Int,
    val debrisName: String,   // 碎片名称
    val dingCoinPrice: Int,
    val goodsName: String,
    val goodsImageUrl: String,
    val selMap: Map<String, String>,    //已选值
    val selTitleMap:Map<String,String>, //已选名
    val count: Int,
    val buyType: BuyType
) : Parcelable
