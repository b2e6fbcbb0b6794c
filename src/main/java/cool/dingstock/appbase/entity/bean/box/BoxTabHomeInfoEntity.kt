/*
 * One page of a box-store tab: its goods and icon groups.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxTabHomeInfoEntity(
    var list: ArrayList<BoxGoodsEntity>? = null,
    var nextKey: Long? = null,
    var iconList: ArrayList<BoxHomeIconGroupEntity>? = null,
    /** The page the list is (box cloth tab paging). */
    var pageNum: Int? = null,
)
