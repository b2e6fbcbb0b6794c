/*
 * The channel of a monitor item: its name and icon.
 */
package cool.dalrora.appbase.entity.bean.monitor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonitorChannelBean(
    var id: String? = null,
    var name: String? = null,
    var iconUrl: String? = null,
) : Parcelable
