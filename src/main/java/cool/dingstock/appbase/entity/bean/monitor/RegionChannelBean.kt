/*
 * An offline channel of a region.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class RegionChannelBean(
    var objectId: String = "",
    var name: String? = null,
    var subscribed: Boolean = false,
    var sectionName: String = "",
)
