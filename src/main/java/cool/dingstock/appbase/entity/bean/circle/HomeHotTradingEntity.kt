/*
 * The hot trading topics of the community home.
 */
package cool.dingstock.appbase.entity.bean.circle

data class HomeHotTradingEntity(
    var list: ArrayList<HomeTopicEntity>? = null,
)
