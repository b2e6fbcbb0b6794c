/*
 * One page of a sneaker's pictures.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class MorePicEntity(
    var list: ArrayList<RealPicEntity>? = null,
    var nextKey: Long? = null,
)
