/*
 * Zone categories, each holding the region code sent with zone-list requests and a numeric tag.
 */
package cool.dingstock.calendar.ui.zone.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ZoneType(val code: String, val tag: Int) : Parcelable {

    Inside("cn_region", 1),

    OutSide("other_region", 2),
}
