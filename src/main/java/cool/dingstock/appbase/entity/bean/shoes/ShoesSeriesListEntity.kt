/*
 * One page of sneakers by month.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class ShoesSeriesListEntity(
    var list: ArrayList<ShoesSeriesEntity>? = null,
    var nextKey: Long? = null,
)
