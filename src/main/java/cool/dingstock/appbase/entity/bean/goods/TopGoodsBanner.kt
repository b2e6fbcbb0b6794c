/*
 * A banner of the top goods page.
 */
package cool.dingstock.appbase.entity.bean.goods

data class TopGoodsBanner(
    var title: String? = null,
    var imageUrl: String? = null,
    var isSelected: Boolean = false,
    var targetUrl: String? = null,
)
