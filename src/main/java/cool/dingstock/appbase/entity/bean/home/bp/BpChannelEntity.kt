/*
 * A channel tab of the shopping-assistant clue page.
 */
package cool.dingstock.appbase.entity.bean.home.bp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BpChannelEntity(
    var id: String = "",
    var name: String? = null,
    var iconUrl: String = "",
) : Parcelable
