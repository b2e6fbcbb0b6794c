/*
 * Carries an item id, goods detail and price request; each defaults to null.
 */
package cool.dingstock.appbase.helper.bp.bean

import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity

data class JDResolverResult(
    val itemId: String? = null,
    val goodsDetail: GoodDetailEntity? = null,
    val priceReq: PriceReqEntity? = null
)
