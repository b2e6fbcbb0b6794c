/*
 * One option of a parameter of an SMS raffle entry and whether it is chosen.
 */
package cool.dingstock.appbase.entity.bean.calendar

data class SmsParameterOptionsEntity<T>(
    var data: T? = null,
    var selected: Boolean = false,
)
