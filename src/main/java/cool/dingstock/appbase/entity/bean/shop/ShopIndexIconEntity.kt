/*
 * An icon of the store home.
 */
package cool.dingstock.appbase.entity.bean.shop

data class ShopIndexIconEntity(
    var title: String? = null,
    var icon: String? = null,
    var link: String? = null,
)
