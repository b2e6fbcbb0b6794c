/*
 * A goods picked for a trade post.
 */
package cool.dingstock.appbase.entity.bean.circle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsBean(
    var id: String = "",
    var name: String? = null,
    var sku: String? = null,
    var imageUrl: String? = null,
    var extra: String? = null,
    /** The deal type the goods belongs to (a name of the config's dealConfig types). */
    var goodsType: String? = null,
) : Parcelable
