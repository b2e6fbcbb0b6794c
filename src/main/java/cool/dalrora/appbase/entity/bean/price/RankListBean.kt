package cool.dalrora.appbase.entity.bean.price

/**
 * 品牌列表
 */
data class RankListBean (
    var objectId: String?,
    var name: String?,
    var products:List<PriceProductBean>?,
)
