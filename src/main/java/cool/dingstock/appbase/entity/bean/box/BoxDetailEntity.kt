/*
 * The detail page of one box: the box and its goods.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxDetailEntity(
    var box: BoxEntity = BoxEntity(),
    var itemList: ArrayList<BagGoodEntity>? = null,
    var probList: ArrayList<ProbEntity> = arrayListOf(),
    /** The user's free tries left today. */
    var leftTryTimes: Int = 0,
)
