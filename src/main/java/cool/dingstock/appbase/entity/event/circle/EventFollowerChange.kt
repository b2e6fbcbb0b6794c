/*
 * Posted after following a user changed: the user, whether followed now, and the follower count.
 */
package cool.dingstock.appbase.entity.event.circle

data class EventFollowerChange(
    val userId: String?,
    val followed: Boolean,
    val followerCount: Int,
)
