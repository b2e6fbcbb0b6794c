/*
 * One page of goods to pick for a trade post.
 */
package cool.dingstock.appbase.entity.bean.circle

data class GoodsListBean(
    var list: ArrayList<GoodsBean>? = null,
    var nextKey: Long? = null,
)
