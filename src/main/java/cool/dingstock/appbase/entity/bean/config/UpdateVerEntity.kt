/*
 * An app update offer: the version, what is new, where to get it and whether it is forced.
 */
package cool.dingstock.appbase.entity.bean.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateVerEntity(
    var version: String? = null,
    var content: String? = null,
    var url: String? = null,
    var force: Boolean = false,
) : Parcelable
