/*
 * Collects stateless helpers that turn dates into strings, strings into dates or epoch
 * milliseconds, and millisecond spans into whole units. Formatting goes through SimpleDateFormat,
 * while parsing funnels into parseMillis or parseDate, which catch ParseException and return -1 or
 * null instead of throwing. The difference helpers parse both operands, subtract them, pass the
 * span to toUnit and then take its absolute value. Calls that give no formatter share
 * defaultFormat, while the others build a fresh formatter on each call.
 */
package app.ui

import android.annotation.SuppressLint
import android.util.Log

import com.core.util.ConstUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

object DateUtils {
    /**
     * Pattern with second precision in the device locale, used by every helper whose formatter
     * parameter is left out.
     */
    val defaultFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmStatic
    fun toUnit(milliseconds: Long, unit: ConstUtil.TimeUnit?): Long {
        // Integer division truncates toward zero, so 90,000 ms in MIN gives 1 and -90,000 gives
        // -1; a null unit falls to the else branch and returns -1.
        return when (unit) {
            ConstUtil.TimeUnit.MSEC -> milliseconds / 1
            ConstUtil.TimeUnit.SEC -> milliseconds / 1000
            ConstUtil.TimeUnit.MIN -> milliseconds / (1000 * 60)
            ConstUtil.TimeUnit.HOUR -> milliseconds / (1000 * 60 * 60)
            ConstUtil.TimeUnit.DAY -> milliseconds / (1000 * 60 * 60 * 24)
            else -> -1
        }
    }

    /**
     * 按格式格式化日期，格式为空时用 yyyy-MM-dd HH:mm:ss SSS
     */
    @JvmStatic
    fun formatDate(format: String?, date:Date?): String {
        val mSimpleDateFormat = SimpleDateFormat(format.takeUnless { it.isNullOrEmpty() }
            ?: "yyyy-MM-dd HH:mm:ss SSS")
        return mSimpleDateFormat.format(date)
    }


    /**
     * 转化String为Date类型
     */
    @JvmStatic
    fun parseDate(format : String?, datess: String?): Date?{
        val mSimpleDateFormat = SimpleDateFormat(format)
        // Stays null when parsing fails, so callers get null rather than an exception.
        var date: Date? = null
        try {
            date = mSimpleDateFormat.parse(datess)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 时间字符串转 时间戳 10位的
     */
    @JvmStatic
    fun parseToUnixTimestamp(format: String?, datess: String?): String {
        return parseDate(format, datess)?.let { toUnixTimestamp(it) } ?: ""
    }


    /**
     * 获取星期 1-7
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getWeekDay(strDate: String?):Int{
        val mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val cal =  Calendar.getInstance()
        cal.time = mSimpleDateFormat.parse(strDate)
        // Calendar numbers Sunday 1 through Saturday 7, so shifting down by one gives Monday 1 to
        // Saturday 6, and Sunday is mapped to 7 separately.
        return if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) cal[Calendar.DAY_OF_WEEK] - 1 else 7
    }


    @JvmStatic
    fun formatDateDefault(Date: Date?) = formatDateWithFormat(Date)
    @JvmStatic
    fun dateFromMillis(milliseconds: Long) = Date(milliseconds)
    @JvmStatic
    @JvmOverloads
    fun formatDateWithFormat(time: Date?, sdf: SimpleDateFormat = defaultFormat): String =
        sdf.format(time)
    fun formatCurrentTime() = formatDateDefault(Date())
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatCurrentDate(format: String?): String = formatDate(format,Date())

    /**
     * 获取星期 1-7
     */
    @JvmStatic
    @Throws(Exception::class)
    fun getWeekDayWithFormat(strDate: String?, dateFormat:SimpleDateFormat):Int{
        val cal =  Calendar.getInstance()
        cal.time = dateFormat.parse(strDate)
        // Same Monday-first mapping as getWeekDay, but the caller's formatter decides the accepted
        // pattern.
        return if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) cal[Calendar.DAY_OF_WEEK] - 1 else 7
    }
    fun now() = Date()

    /**
     * 空操作
     */
    @JvmStatic
    fun noop() {
    }

    @JvmStatic
    fun formatDuration(milliseconds: Long) = formatMillis(milliseconds, SimpleDateFormat("mm:ss").apply {
        // GMT keeps the span from being shifted by the local offset, so 125,000 ms prints "02:05";
        // minutes wrap at 60 because hours are not in the pattern.
        timeZone = TimeZone.getTimeZone("GMT+0")
    })

    @JvmStatic
    fun parseDuration(time: String?) : Long{
        // Parsed in GMT so the result is the span itself: "02:05" gives 125,000 ms, and unparsable
        // text leaves 0.
        val sdf = SimpleDateFormat("mm:ss").apply {
            timeZone = TimeZone.getTimeZone("GMT+0")
        }
        var millis = 0L
        try {
            val date = sdf.parse(time)
            millis = date.time
            Log.d("时间戳",millis.toString())
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return millis
    }

    /**
     * 时间戳(秒) 转日期字符串
     */
    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    fun formatUnixSeconds(times: String?, format: String?): String {
        // The value read by HexCodec.toLong is treated as seconds and scaled to milliseconds
        // before formatting.
        val millis = HexCodec.toLong(times!!) * 1000L
        return formatDate(format, Date(millis))
    }

    /**
     * @return 返回的是昨天的日期
     */
    @JvmStatic
    fun formatYesterday(format: String?): String {
        val calendar = Calendar.getInstance()
        // Adding to DAY_OF_MONTH carries over month and year boundaries, so on 1 March the result
        // falls in February.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return formatDate(format, calendar.time)
    }


    @JvmStatic
    fun formatNow(sdf: SimpleDateFormat): String = formatDateWithFormat(Date(), sdf)
    @JvmStatic
    fun parseDateDefault(time: String?): Date = parseDateWithFormat(time)
    @JvmStatic
    @JvmOverloads
    fun parseDateWithFormat(time: String?, sdf: SimpleDateFormat = defaultFormat): Date {
        // When parsing fails, parseMillis yields -1, so this returns one millisecond before the
        // epoch rather than null.
        val millis = parseMillis(time, sdf)
        return Date(millis)
    }
    @JvmStatic
    fun toMillis(time: Date) = time.time
    @JvmStatic
    fun elapsedFromNow(time: String?, unit: ConstUtil.TimeUnit?) =
        elapsedFromNowWith(time, unit, defaultFormat)
    /**
     * The current time is first rendered as a string with sdf, then parsed again as the
     * first operand.
     */
    @JvmStatic
    fun elapsedFromNowWith(time: String?, unit: ConstUtil.TimeUnit?, sdf: SimpleDateFormat) =
        diffStrings(formatNow(sdf), time, unit, sdf)

    @JvmStatic
    fun elapsedSinceDate(time: Date, unit: ConstUtil.TimeUnit?) =
        diffDates(now(), time, unit)
    @JvmStatic
    fun diffStringsDefault(time1: String?, time2: String?, unit: ConstUtil.TimeUnit?) =
        diffStrings(time1, time2, unit, defaultFormat)

    @JvmStatic
    fun diffStrings(
        time1: String?,
        time2: String?,
        unit: ConstUtil.TimeUnit?,
        sdf: SimpleDateFormat
    ): Long {
        // Operand order does not matter because of abs; with SEC, "10:00:00" and "10:01:30" on the
        // same day differ by 90.
        val oldMillis = parseMillis(time1, sdf)
        val newMillis = parseMillis(time2, sdf)
        return abs(toUnit(newMillis - oldMillis, unit))
    }
    @JvmStatic
    fun diffDates(date1: Date, date2: Date, unit: ConstUtil.TimeUnit?): Long {
        val oldMillis = toMillis(date2)
        val newMillis = toMillis(date1)
        return abs(toUnit(newMillis - oldMillis, unit))
    }
    /**
     * Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
     */
    @JvmStatic
    fun isLeapYear(year: Int) = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
    @JvmStatic
    fun daysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // Calendar months are zero-based, so month is expected as 1 to 12.
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DATE] = 1
        // roll wraps inside the month without changing MONTH, so stepping back from day 1 lands on
        // the last day: February 2024 gives 29.
        calendar.roll(Calendar.DATE, -1)
        return calendar[Calendar.DATE]
    }

    fun currentMillis() = System.currentTimeMillis()
    @JvmStatic
    fun parseMillisDefault(time: String?): Long = parseMillis(time, defaultFormat)
    @JvmStatic
    @JvmOverloads
    fun parseMillis(time: String?, sdf: SimpleDateFormat = defaultFormat): Long {
        val mDate: Date?
        var mLong: Long = -1
        try {
            mDate = sdf.parse(time)
            // On ParseException the assignment is skipped and mLong keeps -1.
            mLong = mDate?.time!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return mLong
    }
    /**
     * 时间戳 13位转10位
     */
    @JvmStatic
    fun toUnixTimestamp(mDate: Date?): String {
        // Dividing by 1000 drops the millisecond part, e.g. 1,700,000,000,123 ms becomes
        // "1700000000".
        val timestamp = (mDate!!.time / 1000).toString()
        return timestamp
    }

    @JvmStatic
    fun formatMillisDefault(l: Long) = formatMillis(l)
    @JvmStatic
    @JvmOverloads
    fun formatMillis(milliseconds: Long, sdf: SimpleDateFormat = defaultFormat): String {
        // The milliseconds are read as an epoch instant in the formatter's time zone, so
        // defaultFormat renders local wall-clock time.
        return sdf.format(Date(milliseconds))
    }
}
