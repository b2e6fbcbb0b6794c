/*
 * A buying strategy article.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class BuyStrategyEntity(
    var id: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var imageUrl: String? = null,
    var timeDesc: String? = null,
    var channelIds: ArrayList<String>? = null,
    /** The strategy sheet's picture and its button (name, and the link it opens). */
    var detailImageUrl: String? = null,
    var buttonName: String? = null,
    var buttonContent: String? = null,
)
