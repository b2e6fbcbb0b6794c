/*
 * One page of sneakers with deals.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class DealSelectedListEntity(
    var list: ArrayList<DealSelectedEntity>? = null,
    var nextKey: Long? = null,
)
