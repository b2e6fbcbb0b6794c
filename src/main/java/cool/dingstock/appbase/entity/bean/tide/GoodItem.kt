/*
 * A recommended goods of the trade home.
 */
package cool.dingstock.appbase.entity.bean.tide

data class GoodItem(
    var imageUrl: String? = null,
    var linkUrl: String? = null,
    var saleDate: Long? = null,
    var saleDateStr: String? = null,
)
