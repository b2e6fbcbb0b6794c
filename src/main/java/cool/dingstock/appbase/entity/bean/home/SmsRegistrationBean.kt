/*
 * A product whose raffle can be entered by SMS.
 */
package cool.dingstock.appbase.entity.bean.home

data class SmsRegistrationBean(
    var id: String? = null,
    var name: String? = null,
)
