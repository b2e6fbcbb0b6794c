package cool.dalrora.appbase.entity.bean.purchase

import cool.dingstock.appbase.entity.bean.circle.CityBean

/**
 *          !!!!!
 *     类名字段不可随意更改。
 *          !!!!!
 */
data class FetchWrapData(
    var type: String = "supply",
    var spuId: String = "",
    var skuId: String = "",
    var city: CityBean? = null,
    //本地加入，非接口返回字段
    var priceType: String? = null,
    var minPrice: String? = null,
    var maxPrice: String? = null
)
