/*
 * Names the two market sides, pairing a lowercase type code with a display title.
 */
package cool.dalrora.appbase.entity.bean.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MarketType(val type: String, val title: String) : Parcelable {
    Supply("supply", "出售"),
    Demand("demand", "求购")
}
