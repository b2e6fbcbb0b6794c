/*
 * One listing in a market detail, tied to a sku and spu, with formatters that turn its note and
 * price into display text.
 */
package cool.dalrora.appbase.entity.bean.purchase

import cool.dalrora.appbase.entity.bean.circle.UserMap
import cool.dalrora.appbase.util.formatSignedFloat

/// 商城详情中item
data class MarketDetailItemEntity(
        var id: String,
        var userId: String,
        var note: String? = null,
        var price: Float? = null,
        var priceType: String,
        var skuId: String,
        var spuId: String,
        var userMap: UserMap,
        var type: String,
        var locationName: String? = null
) {

    fun niceNote(): String {
        // A null or empty note gives ""; a 20-character note shows its first 14 characters plus an
        // ellipsis.
        return if (note.isNullOrEmpty()) {
            ""
        } else if ((note?.length ?: 0) > 14) {
            "${note?.take(14)}…"
        } else {
            // The elvis is needed because a var property can't be smart cast to non-null, even
            // after the check above.
            note ?: ""
        }
    }

    fun nicePrice(): String {
        // "custom" shows ¥ and the price, or the unpriced label if the price is null; unknown
        // price types also get that label.
        return when (priceType) {
            "custom" -> {
                "${if (price == null) "暂未定价" else "¥$price"}"
            }
            "3.5" -> {
                "3.5到手 ${formatSignedFloat(price)}"
            }
            "5.0" -> {
                "5.0到手 ${formatSignedFloat(price)}"
            }
            else -> {
                "暂未定价"
            }
        }
    }

}
