/*
 * The community home's topic tabs (list) with its hot trading shoes (dealShoes).
 */
package cool.dingstock.appbase.entity.bean.circle

data class HomeTopicListEntity(
    var list: ArrayList<HomeTopicEntity>? = null,
    var dealShoes: ArrayList<HomeHotTradingEntity>? = null,
)
