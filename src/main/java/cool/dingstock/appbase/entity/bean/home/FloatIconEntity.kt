/*
 * The floating icon over the app: image, link, size, screen position and end time.
 */
package cool.dingstock.appbase.entity.bean.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FloatIconEntity(
    var iconUrl: String? = null,
    var linkUrl: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var position: Position? = null,
    var disappearAt: Long? = null,
) : Parcelable {
    @Parcelize
    data class Position(var x: Int? = null, var y: Int? = null) : Parcelable
}
