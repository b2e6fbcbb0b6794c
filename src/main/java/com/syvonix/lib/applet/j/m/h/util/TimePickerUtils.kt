/*
 * Helpers for an hour-and-minute picker. They check and order "H:mm" bounds, build a
 * hour-to-minute option tree for the wheels, and reformat the labels the user picks.
 */
package com.syvonix.lib.applet.j.m.h.util

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.picker.model.LinkageItem
import java.util.Locale

internal object TimePickerUtils {

    /**
     * 返回版本号更大的字符串
     */
    fun maxVersion(valueA: String, valueB: String): String {
        // Each part is read as an integer, and any non-numeric part becomes 0. The hour is index 0
        // and the minute is index 1.
        val v1 = valueA.split(":").map { it.toIntOrNull() ?: 0 }
        val v2 = valueB.split(":").map { it.toIntOrNull() ?: 0 }

        if (v1[0] > v2[0]) {
            return valueA
        }

        if (v1[0] < v2[0]) {
            return valueB
        } else {
            // When the hours match, the larger minute wins, so "09:30" against "09:05" gives
            // "09:30". Equal times return valueB.
            if (v1[1] > v2[1]) {
                return valueA
            }
            return valueB
        }
    }

    /**
     * 返回版本号更小的字符串
     */
    fun minVersion(valueA: String, valueB: String): String {
        val v1 = valueA.split(":").map { it.toIntOrNull() ?: 0 }
        val v2 = valueB.split(":").map { it.toIntOrNull() ?: 0 }

        if (v1[0] < v2[0]) {
            return valueA
        }

        if (v1[0] > v2[0]) {
            return valueB
        } else {
            if (v1[1] < v2[1]) {
                return valueA
            }
            return valueB
        }
    }

    /**
     * Accepts hours 0–23 and minutes 0–59, with or without a leading zero. So "7:5" passes, while
     * "24:00" or "12:60" return defValue.
     */
    fun validateTime(value: String, defValue: String): String =
        if (value.matches(Regex(pattern = "^(([0-1]?[0-9])|([2][0-3])):([0-5]?[0-9])$")))
            value else defValue

    fun buildTimeItems(
        context: Context,
        startHour: Int, startMin: Int,
        endHour: Int, endMin: Int
    ): List<LinkageItem> {
        val hourList = mutableListOf<LinkageItem>()
        // Builds one node per hour in the inclusive range, and a startHour above endHour yields an
        // empty list. For example, 8:30 to 10:15 gives hour 8 with minutes 30–59, hour 9 with 0–59
        // and hour 10 with 0–15.
        for (i in startHour..endHour) {
            val hourItem = LinkageItem("$i${context.getString(R.string.fin_time_picker_hour)}")
            if (i == startHour) {
                for (j in startMin..(if (i == endHour) endMin else 59)) {
                    val minItem =
                        LinkageItem("$j${context.getString(R.string.fin_time_picker_minute)}")
                    hourItem.subLevelList.add(minItem)
                }
            } else if (i == endHour) {
                if (endMin >= 0) {
                    for (j in 0..endMin) {
                        val minItem =
                            LinkageItem("$j${context.getString(R.string.fin_time_picker_minute)}")
                        hourItem.subLevelList.add(minItem)
                    }
                }
            } else {
                for (j in 0..59) {
                    val minItem =
                        LinkageItem("$j${context.getString(R.string.fin_time_picker_minute)}")
                    hourItem.subLevelList.add(minItem)
                }
            }
            hourList.add(hourItem)
        }
        return hourList
    }

    fun stripTimeUnits(value: String): String {
        //# 非中文语言的时间选择器，不需要展示小时分钟单位
        val locale = FinAppEnv.finAppConfig.locale ?: Locale.CHINESE
        // A null configured locale counts as Chinese. Any other locale, including zh_TW, has a
        // trailing 时 or 分 removed.
        val isEn = !(locale == Locale.CHINESE || locale == Locale.CHINA)
        return if (isEn) {
            value.removeSuffix("时")
                .removeSuffix("分")
        } else value
    }

    /**
     * Only one-character values are padded, so "5" becomes "05". Empty or longer strings are
     * returned unchanged.
     */
    fun padZero(value: String): String {
        return if (value.length == 1) {
            "0$value"
        } else value
    }

}
