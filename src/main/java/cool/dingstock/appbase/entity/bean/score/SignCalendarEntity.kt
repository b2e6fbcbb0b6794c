/*
 * One day of the sign-in calendar.
 */
package cool.dingstock.appbase.entity.bean.score

import cool.dalrora.appbase.entity.bean.score.SignCalendarReward

data class SignCalendarEntity(
    var desc: String? = null,
    var credit: Int = 0,
    var reward: SignCalendarReward? = null,
    var isSigned: Boolean = false,
)
