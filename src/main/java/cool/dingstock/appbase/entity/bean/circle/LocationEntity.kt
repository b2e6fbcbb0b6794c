/*
 * A place attached to a post.
 */
package cool.dingstock.appbase.entity.bean.circle

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationEntity(
    var id: String? = null,
    var name: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String? = null,
    var isSelected: Boolean = false,
) : Parcelable {
    /** Same flag as isSelected. */
    val selected: Boolean get() = isSelected
}
