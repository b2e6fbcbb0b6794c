/*
 * Date helpers using Calendar and SimpleDateFormat in the device's default time zone and locale:
 * the same-day checks compare year and day of year, and the formatter renders a millisecond
 * timestamp.
 */
package app.dateutil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 日期工具：同一天判断与时间戳格式化。
 */
object DateUtils {

    /**
     * 判断两个时间戳是否在同一天。
     */
    @JvmStatic
    fun isSameDayMillis(startMillis: Long, endMillis: Long): Boolean {
        val start = Calendar.getInstance().apply { timeInMillis = startMillis }
        val end = Calendar.getInstance().apply { timeInMillis = endMillis }
        // Both fields are needed: day 1 of two different years shares DAY_OF_YEAR 1 but differs in
        // YEAR, so it is not the same day.
        return start.get(Calendar.YEAR) == end.get(Calendar.YEAR) &&
                start.get(Calendar.DAY_OF_YEAR) == end.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 判断两个日期是否属于同一天。
     */
    @JvmStatic
    fun Date.isSameDayDates(other: Date): Boolean {
        val startCal = Calendar.getInstance().apply { time = this@isSameDayDates }
        val endCal = Calendar.getInstance().apply { time = other }
        return startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) &&
                startCal.get(Calendar.DAY_OF_YEAR) == endCal.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 根据指定 pattern 格式化时间戳。
     */
    @JvmStatic
    fun formatMillis(timestamp: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val date = Date(timestamp)
        // A new formatter per call means no SimpleDateFormat instance is shared between calls or
        // threads.
        val formatter = SimpleDateFormat(pattern)
        return formatter.format(date)
    }
}
