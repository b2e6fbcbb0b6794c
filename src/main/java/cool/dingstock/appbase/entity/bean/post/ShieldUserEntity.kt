/*
 * The answer to blocking a user.
 */
package cool.dingstock.appbase.entity.bean.post

data class ShieldUserEntity(
    var userId: String? = null,
)
