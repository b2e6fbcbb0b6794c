/*
 * Posted after a conversation was removed from a conversation tag.
 */
package cool.dingstock.appbase.entity.event.im

data class RemoveConversationEvent(
    val conversationType: Int,
    val targetId: String?,
    val tagId: String?,
)
