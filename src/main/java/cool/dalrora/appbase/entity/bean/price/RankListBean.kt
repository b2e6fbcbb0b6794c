package cool.dalrora.appbase.entity.bean.price

import cool.dingstock.lib_base.entity.bean.price.PriceProductBean

/**
 * 品牌列表
 */
data class RankListBean (
    var objectId: String?,
    var name: String?,
    var products:List<PriceProductBean>?,
)
