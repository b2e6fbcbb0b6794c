/*
 * Holds a mutable list of recommended monitor channels, empty by default.
 */
package cool.dalrora.monitor.ui.recommend.entity

import cool.dingstock.appbase.entity.bean.monitor.MonitorRecommendChannelEntity

data class ScrollChannelEntity(
    val items : MutableList<MonitorRecommendChannelEntity> = ArrayList()
)
