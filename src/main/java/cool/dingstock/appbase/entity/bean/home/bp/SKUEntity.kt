/*
 * A SKU of a goods.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class SKUEntity(
    var id: String? = null,
    var name: String? = null,
)
