/*
 * A sneaker series.
 */
package cool.dingstock.appbase.entity.bean.shoes

/**
 * Every field defaults to null, so readers must handle an absent name, image or sku.
 */
data class Series(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var sku: String? = null,
)
