/*
 * A comment with its replies, as the comment detail page loads it.
 */
package cool.dingstock.appbase.entity.bean.circle

data class CircleCommentDetailBean(
    var comment: CircleDynamicDetailCommentsBean? = null,
    var nextKey: Long? = null,
    var list: ArrayList<CircleDynamicDetailCommentsBean>? = null,
)
