/*
 * Parcelable checkout input holding an optional box record, an optional goods record, the total
 * price string and the goods kind.
 */
package cool.dalrora.box.ui.activity.cashier

import android.os.Parcelable
import cool.dingstock.box.ui.activity.cashier.BoxGoodInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashParam(
    var boxInfo: BoxInfo?=null,
    var boxGoodInfo:BoxGoodInfo?=null,
    var totalPrice: String,
    var goodsType: GoodSType,
    ):Parcelable
