/*
 * Date helpers for the picker. They compare and check date strings in year, year-month or
 * year-month-day form, pad date parts, build the year, month and day tree for a range, and
 * localize its labels. buildLevelList calls fillMonths, which calls fillDays. Each one clips its
 * range only at the boundary year or month and otherwise relies on daysInMonth. Parsing uses a
 * fresh SimpleDateFormat with Locale.CHINA for each pattern, and parse failures are swallowed.
 */
package com.syvonix.lib.applet.j.m.h.util

import android.app.Activity
import android.content.Context
import androidx.annotation.IntRange
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.picker.model.LinkageItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Order matters here because SimpleDateFormat.parse(String) ignores any text after a match, so
     * "yyyy" can read "2024-05-06".
     */
    private val ASCENDING_FORMATS = arrayListOf("yyyy", "yyyy-MM", "yyyy-MM-dd")
    private val DESCENDING_FORMATS = arrayListOf("yyyy-MM-dd", "yyyy-MM", "yyyy")

    fun minDate(valueA: String, valueB: String): String {
        var da: Date? = null
        var db: Date? = null
        // Each pass reparses both values, and the loop stops at the first pattern, longest first,
        // where both succeed. A value that already parsed can be overwritten by a shorter
        // pattern's reading while the other value still fails.
        for (format in DESCENDING_FORMATS) {
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            try {
                da = sdf.parse(valueA)
            } catch (e: Exception) {
            }
            try {
                db = sdf.parse(valueB)
            } catch (e: Exception) {
            }
            if (da != null && db != null) break
        }
        return if (da != null && db != null && da <= db) valueB else valueA
    }

    fun maxDate(valueA: String, valueB: String): String {
        var da: Date? = null
        var db: Date? = null
        for (format in DESCENDING_FORMATS) {
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            try {
                da = sdf.parse(valueA)
            } catch (e: Exception) {
            }
            try {
                db = sdf.parse(valueB)
            } catch (e: Exception) {
            }
            if (da != null && db != null) break
        }
        return if (da != null && db != null && da > db) valueB else valueA
    }

    /**
     * try parse [value] with each of [ASCENDING_FORMATS] and return [value] if it formats back unchanged,
     * otherwise return [defValue]
     */
    fun validateDate(value: String, defValue: String): String {
        for (format in ASCENDING_FORMATS) {
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            try {
                val result = sdf.parse(value)
                result?.let {
                    // Formatting back rejects lenient rollovers and unpadded input. "2024-13"
                    // parses to January 2025 and formats as "2025-01", and "2024-5" formats as
                    // "2024-05", so both fall through. A full date fails the "yyyy" pass but
                    // matches on "yyyy-MM-dd".
                    if (sdf.format(result) == value) {
                        return value
                    }
                }
            } catch (e: Exception) {
            }
        }
        return defValue
    }

    fun normalizeDate(value: String): String {
        val parts = value.split("-")
        // Anything that does not split into exactly three parts, such as "2024-05", is returned
        // unchanged.
        if (parts.size != 3) return value
        // padStart only adds characters, so "2024-5-6" becomes "2024-05-06" while longer parts
        // stay as they are.
        return "${parts[0]}-${parts[1].padStart(2, '0')}-${parts[2].padStart(2, '0')}"
    }

    fun padTwoDigits(value: String): String {
        // Only a single character is padded. An empty string, or a value of two or more
        // characters, comes back unchanged.
        return if (value.length == 1) "0$value" else value
    }

    /**
     * Both ends are inclusive, and each label carries the localized unit string as a suffix. For
     * 2023-11-15 to 2024-02-10, the tree holds 2023 with November (days 15 to 30) and December (1
     * to 31), then 2024 with January (1 to 31) and February (1 to 10). If startYear is after
     * endYear, the list is empty.
     */
    fun buildLevelList(
        context: Context,
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int
    ): List<LinkageItem> {
        return mutableListOf<LinkageItem>().also { list ->
            for (year in startYear..endYear) {
                val level1 = LinkageItem("$year${context.getString(R.string.fin_time_picker_year)}")
                fillMonths(
                    context,
                    year,
                    level1,
                    startYear,
                    startMonth,
                    startDay,
                    endYear,
                    endMonth,
                    endDay
                )
                list.add(level1)
            }
        }
    }

    private fun fillMonths(
        context: Context,
        year: Int,
        item: LinkageItem,
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int,
    ) {
        // end is read only by the start-year and end-year branches. A middle year always gets all
        // 12 months.
        val end = when {
            year == startYear -> if (startYear == endYear) endMonth else 12
            year == endYear -> endMonth
            else -> 12
        }
        if (year == startYear) {
            for (month in startMonth..end) {
                val level2 = LinkageItem("$month${context.getString(R.string.fin_time_picker_month)}")
                fillDays(context, year, month, level2, startYear, startMonth, startDay, endYear, endMonth, endDay)
                item.subLevelList.add(level2)
            }
        } else if (year == endYear) {
            for (month in 1..end) {
                val level2 = LinkageItem("$month${context.getString(R.string.fin_time_picker_month)}")
                fillDays(context, year, month, level2, startYear, startMonth, startDay, endYear, endMonth, endDay)
                item.subLevelList.add(level2)
            }
        } else {
            for (month in 1..12) {
                val level2 = LinkageItem("$month${context.getString(R.string.fin_time_picker_month)}")
                fillDays(context, year, month, level2, startYear, startMonth, startDay, endYear, endMonth, endDay)
                item.subLevelList.add(level2)
            }
        }
    }

    private fun fillDays(
        context: Context,
        year: Int,
        month: Int,
        item: LinkageItem,
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int,
    ) {
        // The start-month test comes first, so a range inside one month runs from startDay to
        // endDay. The end month on its own starts at day 1.
        val end = when {
            year == startYear && month == startMonth ->
                if (year == endYear && month == endMonth) endDay else daysInMonth(year, month)
            year == endYear && month == endMonth -> endDay
            else -> daysInMonth(year, month)
        }
        if (year == startYear && month == startMonth) {
            for (day in startDay..end) {
                val level3 = LinkageItem("$day${context.getString(R.string.fin_time_picker_day)}")
                item.subLevelList.add(level3)
            }
        } else if (year == endYear && month == endMonth) {
            for (day in 1..end) {
                val level3 = LinkageItem("$day${context.getString(R.string.fin_time_picker_day)}")
                item.subLevelList.add(level3)
            }
        } else {
            for (day in 1..daysInMonth(year, month)) {
                val level3 = LinkageItem("$day${context.getString(R.string.fin_time_picker_day)}")
                item.subLevelList.add(level3)
            }
        }
    }

    /**
     * February follows the Gregorian rule: 2024 and 2000 give 29, 1900 gives 28. A month outside 1
     * to 12 returns 0, which leaves the caller's day loop empty.
     */
    private fun daysInMonth(year: Int, @IntRange(from = 1, to = 12) month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> {
                31
            }
            4, 6, 9, 11 -> {
                30
            }
            2 -> {
                if ((year % 4 == 0) && (year % 100 != 0 || year % 400 == 0)) {
                    29
                } else {
                    28
                }
            }
            else -> 0
        }
    }

    /**
     * Chinese and China locales return the label untouched, as does a missing configured locale.
     * The comparison is exact, so a Chinese locale with another country takes the translated path.
     * Otherwise, year and day labels are cut at their unit character, keeping only the number.
     * Month labels 1 to 12 are swapped for the matching string resource, and anything unmatched
     * comes back as given.
     */
    fun localizeValue(activity: Activity, value: String): String {
        val locale = FinAppEnv.finAppConfig.locale ?: Locale.CHINESE
        if (locale == Locale.CHINESE || locale == Locale.CHINA) return value

        return when {
            value.contains("年") -> value.substringBefore("年")
            value.contains("月") -> when (value) {
                "1月" -> activity.getString(R.string.fin_time_picker_month_1)
                "2月" -> activity.getString(R.string.fin_time_picker_month_2)
                "3月" -> activity.getString(R.string.fin_time_picker_month_3)
                "4月" -> activity.getString(R.string.fin_time_picker_month_4)
                "5月" -> activity.getString(R.string.fin_time_picker_month_5)
                "6月" -> activity.getString(R.string.fin_time_picker_month_6)
                "7月" -> activity.getString(R.string.fin_time_picker_month_7)
                "8月" -> activity.getString(R.string.fin_time_picker_month_8)
                "9月" -> activity.getString(R.string.fin_time_picker_month_9)
                "10月" -> activity.getString(R.string.fin_time_picker_month_10)
                "11月" -> activity.getString(R.string.fin_time_picker_month_11)
                "12月" -> activity.getString(R.string.fin_time_picker_month_12)
                else -> value
            }
            value.contains("日") -> value.substringBefore("日")
            else -> value
        }
    }

}
