/*
 * A month of the date filter: its month number and a time inside it.
 */
package cool.dingstock.appbase.entity.bean.common

data class DateBean(
    var month: Int = 0,
    var time: Long = 0L,
)
