/*
 * One filled-in field of an SMS raffle entry.
 */
package cool.dingstock.appbase.entity.bean.calendar

import cool.dingstock.lib_base.entity.bean.home.HomeField

data class SmsFiledEntity(
    var key: String = "",
    var filedName: String? = null,
    var value: String = "",
    var needShow: Boolean = false,
    var homeField: HomeField = HomeField(),
)
