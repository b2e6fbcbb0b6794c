/*
 * The basic information of a sneaker.
 */
package cool.dingstock.appbase.entity.bean.shoes

/**
 * price and avgPrice are kept as Strings, not numbers; postPhotoCount defaults to 0 while the rest
 * default to null.
 */
data class SeriesProductInfo(
    var name: String? = null,
    var sku: String? = null,
    var price: String? = null,
    var avgPrice: String? = null,
    var earliestSaleDate: Long? = null,
    var bgStory: String? = null,
    var postPhotoCount: Int = 0,
)
