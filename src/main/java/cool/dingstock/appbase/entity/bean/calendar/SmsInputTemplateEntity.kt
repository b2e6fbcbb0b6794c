/*
 * The SMS template of a raffle.
 */
package cool.dingstock.appbase.entity.bean.calendar

data class SmsInputTemplateEntity(
    var template: String? = null,
)
