/*
 * The author of a trade post or comment.
 */
package cool.dalrora.appbase.entity.bean.circle

data class UserMap(
    var id: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
)
