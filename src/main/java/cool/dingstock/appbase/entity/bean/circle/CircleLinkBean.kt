/*
 * A web link of a post, with its title.
 */
package cool.dingstock.appbase.entity.bean.circle

data class CircleLinkBean(
    var link: String? = null,
    var title: String? = null,
    var linkUrl: String? = null,
)
