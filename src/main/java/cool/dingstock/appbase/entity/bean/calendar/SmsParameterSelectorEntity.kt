/*
 * A parameter of an SMS raffle entry and the value chosen.
 */
package cool.dingstock.appbase.entity.bean.calendar

data class SmsParameterSelectorEntity(
    var name: String? = null,
    var value: String = "",
)
