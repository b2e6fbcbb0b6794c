/*
 * A person whose details fill an SMS raffle entry.
 */
package cool.dingstock.appbase.entity.bean.calendar

data class SmsPersonEntity(
    var id: String? = null,
    var name: String? = null,
    var selected: Boolean = false,
)
