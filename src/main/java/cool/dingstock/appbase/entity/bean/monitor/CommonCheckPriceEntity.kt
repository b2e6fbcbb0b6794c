/*
 * A goods whose price or stock can be checked: productId names it for the price list, stock for
 * the stock figures (the price and stock share screens get a list of these as intent extras).
 */
package cool.dingstock.appbase.entity.bean.monitor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonCheckPriceEntity(
    var id: String? = null,
    var imageUrl: String? = null,
    var hasSelected: Boolean = false,
    var productId: String? = null,
    var stock: String? = null,
) : Parcelable
