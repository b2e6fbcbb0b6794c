/*
 * Immutable value holder for a user's id, nickname, avatar and description.
 */
package cool.dalrora.appbase.entity.bean.account

data class UserInfoEntity(
    val objectId: String,
    val nickName: String,
    val avatarUrl: String,
    val desc: String
)
