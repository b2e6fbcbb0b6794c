/*
 * Parcelable bundle of a box's id, optional coupon id, count and price string.
 */
package cool.dalrora.box.ui.activity.cashier

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoxInfo(
    val count: Int,
    val boxId: String,
    val boxCouponId: String?,
    val price: String
):Parcelable
