/*
 * Date helpers over millisecond timestamps in the device's time zone: pattern formatting,
 * relative "x minutes ago" text, weekday and month names, and same day/month/minute checks.
 * Calendar rules that TimeUtils already has (relative text, weekday, same day/month, month
 * number) are taken from it.
 */
package cool.dingstock.lib_base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {

    private const val DATE_PATTERN = "yyyy-MM-dd"
    private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm"

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Formats the timestamp with the pattern; a null timestamp gives "".
     */
    @JvmStatic
    @JvmOverloads
    fun formatDate(time: Long?, pattern: String = DATE_PATTERN): String {
        if (time == null) return ""
        // A new formatter per call: SimpleDateFormat is not safe to share between threads.
        return SimpleDateFormat(pattern).format(Date(time))
    }

    @JvmStatic
    fun format(time: Long, pattern: String): String = formatDate(time, pattern)

    @JvmStatic
    fun formatTimestamp(time: Long, pattern: String): String = formatDate(time, pattern)

    @JvmStatic
    fun formatTimestampCustom(time: Long, pattern: String): String = formatDate(time, pattern)

    @JvmStatic
    fun formatCustom(time: Long, pattern: String): String = formatDate(time, pattern)

    /**
     * Date and minute, e.g. 2023-05-06 14:30.
     */
    @JvmStatic
    fun formatDateTime(time: Long?): String = formatDate(time, DATE_TIME_PATTERN)

    /**
     * Relative text for a past moment: "刚刚" under five minutes, then minutes, hours and days
     * ago, then the date.
     */
    @JvmStatic
    fun formatTime(time: Long): String = TimeUtils.formatRelativeTime(time)

    @JvmStatic
    fun formatTime(time: Long?, pattern: String): String = formatDate(time, pattern)

    /**
     * The weekday as 周一 … 周日.
     */
    @JvmStatic
    fun getWeekOfDate(time: Long): String = TimeUtils.weekdayName(time)

    @JvmStatic
    fun getWeekDay(time: Long): String = TimeUtils.weekdayName(time)

    /**
     * The month number 1-12 as text, without padding.
     */
    @JvmStatic
    fun getMonth(time: Long): String = TimeUtils.getMonth(time).toString()

    @JvmStatic
    fun isSameDay(time: Long, other: Long): Boolean = TimeUtils.isSameDay(time, other)

    @JvmStatic
    fun isSameMonth(time: Long, other: Long): Boolean = TimeUtils.isSameMonth(time, other)

    /**
     * True when both moments fall in the same minute of the same local day.
     */
    @JvmStatic
    fun isSameMinute(time: Long, other: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time }
        val c2 = Calendar.getInstance().apply { timeInMillis = other }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR) &&
                c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY) &&
                c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE)
    }
}
