/*
 * A video of a product.
 */
package cool.dingstock.appbase.entity.bean.home.fashion

data class VideoEntity(
    var title: String? = null,
    var image: String? = null,
    var link: String? = null,
    var postId: String? = null,
)
