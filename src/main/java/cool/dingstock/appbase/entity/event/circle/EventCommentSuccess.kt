/*
 * Posted after a comment was sent: the style of the list that sent it and the new comment.
 */
package cool.dingstock.appbase.entity.event.circle

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean

data class EventCommentSuccess(
    val style: Any?,
    val bean: CircleDynamicDetailCommentsBean,
)
