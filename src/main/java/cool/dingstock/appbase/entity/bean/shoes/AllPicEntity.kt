/*
 * A titled group of pictures of a sneaker.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class AllPicEntity(
    var title: String? = null,
    var showNickname: Boolean? = null,
    var images: ArrayList<RealPicEntity>? = null,
    var nextKey: Long? = null,
)
