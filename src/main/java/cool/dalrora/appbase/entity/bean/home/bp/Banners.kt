/*
 * A banner of a Moutai or shopping-assistant header.
 */
package cool.dalrora.appbase.entity.bean.home.bp

data class Banners(
    var imgUrl: String? = null,
    var linkUrl: String? = null,
)
