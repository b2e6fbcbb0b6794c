/*
 * Posted after a user was blocked or unblocked: the posts of that user are to be dropped or reloaded.
 */
package cool.dingstock.appbase.entity.event.circle

data class EventRemoveDynamicOfAccount(val targetId: String?)
