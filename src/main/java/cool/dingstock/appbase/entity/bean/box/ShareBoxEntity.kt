/*
 * What the share picture of an opened box shows.
 */
package cool.dingstock.appbase.entity.bean.box

data class ShareBoxEntity(
    var title: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var bigLogo: String? = null,
    var shareTitle: String? = null,
    var shareImage: String? = null,
    var shareToMini: Boolean = false,
)
