/*
 * Parcelable holder of three optional image URLs; only imageUrl can be changed after construction.
 */
package cool.dalrora.appbase.entity.bean.avatar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DcNftPreInfo(
    var imageUrl: String? = null,
    val imageShowUrl: String? = null,
    val imageCycleUrl: String? = null
): Parcelable
