/*
 * Extension functions on epoch-millisecond Long values that compare calendar days by formatting
 * both instants as year-month-day strings.
 */
package cool.dalrora.lib_base.util.time

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 是否是同一天
 *
 * @receiver 时间戳
 * @param targetTime 目标时间
 */
fun Long.isSameDay(targetTime: Long): Boolean {
    val targetTimeData = Date(this)
    val targetDate = Date(targetTime)
    // SimpleDateFormat uses the default time zone, so "same day" means the same date on that
    // zone's calendar.
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val targetTimeStr = sdf.format(targetTimeData)
    val targetStr = sdf.format(targetDate)
    return targetTimeStr == targetStr
}

/**
 * 是否是今天
 *
 * @receiver 时间戳
 */
fun Long.isToday(): Boolean {
    return isSameDay(System.currentTimeMillis())
}
