/*
 * The asking price for one size of a trade post.
 */
package cool.dingstock.appbase.entity.bean.sku

data class Price(
    var size: String = "",
    var price: String = "",
)
