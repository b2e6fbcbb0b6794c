/*
 * Bundles an optional goods entity and an optional back URL into one Parcelable value.
 */
package cool.dingstock.box.ui.activity.cashier

import android.os.Parcelable

import cool.dalrora.box.ui.activity.cashier.entity.BoxBuyGoodsEntity

import kotlinx.parcelize.Parcelize

@Parcelize
data class BoxGoodInfo(
    val goodInfo: BoxBuyGoodsEntity?, val backUrl: String?
) :
    Parcelable
