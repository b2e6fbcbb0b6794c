/*
 * The products whose raffles can be entered by SMS.
 */
package cool.dingstock.appbase.entity.bean.home

data class SmsRegistrationEntity(
    var products: ArrayList<SmsRegistrationBean>? = null,
    var whitelist: ArrayList<String>? = null,
)
