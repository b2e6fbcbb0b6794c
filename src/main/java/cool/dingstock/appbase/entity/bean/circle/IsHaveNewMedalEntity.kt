/*
 * Whether the user has a new medal.
 */
package cool.dingstock.appbase.entity.bean.circle

data class IsHaveNewMedalEntity(
    var isHaveNew: Boolean = false,
)
