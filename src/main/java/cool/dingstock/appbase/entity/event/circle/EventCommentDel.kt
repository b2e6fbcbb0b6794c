/*
 * Posted after a comment was deleted: its id and the list position of the comment that held it.
 */
package cool.dingstock.appbase.entity.event.circle

data class EventCommentDel(
    val commentId: String?,
    val onePosition: Int = 0,
)
