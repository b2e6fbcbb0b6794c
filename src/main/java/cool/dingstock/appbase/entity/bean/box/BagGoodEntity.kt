/*
 * One item in the user's box bag (goods, coins, coupons), as the bag and open-result lists show it.
 */
package cool.dingstock.appbase.entity.bean.box

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BagGoodEntity(
    var id: String = "",
    var itemId: String = "",
    var name: String = "",
    var icon: String = "",
    var bigImage: String? = null,
    var level: String = "",
    var price: String = "",
    var property: String = "",
    var count: Int = 0,
    var type: String = "",
    var label: String? = null,
    var labelColor: String? = null,
    var expireInfo: String? = null,
    var expireDetail: String? = null,
    var limitInfo: String? = null,
    var discountInfo: String? = null,
    var discountInfoPrefix: String? = null,
    var available: Boolean? = null,
    var isMain: Boolean = false,
    var isNew: Boolean = false,
    var showBorder: Boolean? = null,
    /** For a coupon: the boxes it can be used on (the box home selects the first). */
    var boxIds: ArrayList<String>? = null,
) : Parcelable {
    /** Whether the cell is drawn with the selection border. */
    val isShowBorder: Boolean? get() = showBorder
}
