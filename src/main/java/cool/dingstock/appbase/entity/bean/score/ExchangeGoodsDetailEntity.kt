/*
 * A product that credits buy: its name, description, picture, price in credits and whether it is
 * sold out.
 */
package cool.dingstock.appbase.entity.bean.score

data class ExchangeGoodsDetailEntity(
    var id: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var imageUrl: String? = null,
    var cost: Int = 0,
    var soldOut: Boolean = false,
)
