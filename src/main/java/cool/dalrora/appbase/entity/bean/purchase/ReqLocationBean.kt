/*
 * Parcelable location with an optional address and coordinates; every field defaults to null, and
 * only address cannot be reassigned.
 */
package cool.dalrora.appbase.entity.bean.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReqLocationBean(
    val address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
) : Parcelable
