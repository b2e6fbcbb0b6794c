/*
 * Parcelable enum of trade tabs, each carrying its tabId string.
 */
package cool.dalrora.appbase.serviceloader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TradeType(val tabId: String) : Parcelable {
    Nft("digital"), GarageKit("tide")
}
