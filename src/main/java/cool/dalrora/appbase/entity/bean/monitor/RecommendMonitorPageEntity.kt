/*
 * Holds one page of recommended monitors plus a nullable key for the next page.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class RecommendMonitorPageEntity(
    val list: ArrayList<RecommendMonitorEntity>? = ArrayList(),
    val nextKey: Long? = null
)
