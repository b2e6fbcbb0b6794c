/*
 * Brand search result: nullable name and objectId, plus its categories as a list of HomeProduct
 * entries.
 */
package cool.dalrora.appbase.entity.bean.price

import cool.dingstock.lib_base.entity.bean.home.HomeProduct

data class SearchBrandBean(
    var name: String?, // nike
    var objectId: String?, // 4538e0420d
    var categories: List<HomeProduct>?
)
