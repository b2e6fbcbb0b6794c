/*
 * A recommended monitor topic: its name, description, background image and the channels it
 * gathers.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class MonitorRecommendEntity(
    var id: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var imageUrl: String? = null,
    var channels: ArrayList<MonitorRecommendChannelEntity>? = null,
)
