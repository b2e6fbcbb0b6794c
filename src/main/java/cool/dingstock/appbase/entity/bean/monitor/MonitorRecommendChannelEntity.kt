/*
 * A monitor channel as the recommended lists show it.
 */
package cool.dingstock.appbase.entity.bean.monitor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MonitorRecommendChannelEntity(
    var objectId: String = "",
    var name: String? = null,
    var iconUrl: String? = null,
    var isHot: Boolean = false,
    var isNew: Boolean = false,
    var restricted: Boolean = false,
    var subscribed: Boolean = false,
    var customRuleEffective: Boolean = false,
) : Parcelable
