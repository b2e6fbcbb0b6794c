/*
 * The detail of a goods that can be bought with points.
 */
package cool.dingstock.appbase.entity.bean.score

data class ExchangeGoodsDetailEntity(
    var id: String? = null,
    var name: String? = null,
)
