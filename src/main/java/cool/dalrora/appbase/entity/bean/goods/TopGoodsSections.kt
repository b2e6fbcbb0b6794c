/*
 * Pairs a Long header with the list of items grouped under it.
 */
package cool.dalrora.appbase.entity.bean.goods

import java.util.ArrayList

data class TopGoodsSections(
    val header: Long,
    val tides: ArrayList<TopGoodsEntity>
)
