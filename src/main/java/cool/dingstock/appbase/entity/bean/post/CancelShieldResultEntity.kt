/*
 * The answer to unblocking a user.
 */
package cool.dingstock.appbase.entity.bean.post

data class CancelShieldResultEntity(
    var userId: String? = null,
)
