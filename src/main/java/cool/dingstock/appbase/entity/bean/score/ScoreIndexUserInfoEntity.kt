/*
 * The user's points and sign-in state.
 */
package cool.dingstock.appbase.entity.bean.score

data class ScoreIndexUserInfoEntity(
    var credits: Int = 0,
    var checkedIn: Boolean = false,
    var alert: Boolean = false,
)
