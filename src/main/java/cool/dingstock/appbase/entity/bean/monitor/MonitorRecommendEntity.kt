/*
 * A recommended monitor topic.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class MonitorRecommendEntity(
    var id: String? = null,
    var name: String? = null,
)
