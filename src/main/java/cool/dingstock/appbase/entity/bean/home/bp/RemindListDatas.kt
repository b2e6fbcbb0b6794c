/*
 * The user's reminded goods, split into live and expired.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class RemindListDatas(
    var goodsItemEntitys: List<GoodsItemEntity> = emptyList(),
    var expireGoodsItemEntitys: List<GoodsItemEntity> = emptyList(),
)
