/*
 * Holds a resolved item id with its optional goods detail and price request.
 */
package app.resolver.model

import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity

data class JDResolverResult(
    val itemId: String?,
    val goodsDetail: GoodDetailEntity?,
    val priceReq: PriceReqEntity?
)
