/*
 * One day of the sign-in calendar.
 */
package cool.dingstock.appbase.entity.bean.score

data class SignCalendarEntity(
    var desc: String? = null,
    var credit: Int = 0,
    var reward: String? = null,
    var isSigned: Boolean = false,
)
