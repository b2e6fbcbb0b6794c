/*
 * One image of a post.
 */
package cool.dingstock.appbase.entity.bean.circle

data class CircleImageBean(
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0,
)
