/*
 * Builds the fixed first-level filter options for type and channel, and supplies date helpers.
 * Each build method maps a fixed label list to FilterChildEntity items and marks which ones are
 * selected according to filterCondition. The label 全部 gets an empty value and is selected when no
 * condition is given.
 */
package app.filter2

import app.filter.FilterChildEntity
import app.filter.FilterGroupEntity
import cool.dingstock.appbase.entity.bean.common.DateBean
import java.util.Calendar

class FilterFactory {

    //一级固定筛选项
    companion object FilterProvider {

        /**
         * Recomputed from the current system time on every read.
         */
        val currentDate: DateBean
            get() {
                Calendar.getInstance()
                return DateBean(2, System.currentTimeMillis())
            }

        /**
         * Recomputed on each read. It yields 13 timestamps at 00:00:00 on the first day of each
         * month, from six months back to six months ahead, in ascending order with the current
         * month at index 6.
         */
        val recentMonthStarts: List<Long>
            get() {
                val monthStarts: MutableList<Long> = ArrayList()
                for (i in -6..6) {
                    // A fresh calendar is used in each iteration, so every offset is applied to
                    // the current month instead of accumulating.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    // 将日期设为当月的第一天
                    calendar[Calendar.DAY_OF_MONTH] = 1
                    // 将时间设为当月0点0分
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0

                    // 往前或往后偏移相应的月份
                    calendar.add(Calendar.MONTH, i)
                    monthStarts.add(calendar.timeInMillis)
                }
                return monthStarts
            }

        /**
         * 类型
         * @param filterCondition
         */
        fun buildTypeFilters(filterCondition: ArrayList<String>): List<FilterChildEntity> {
            val historyDateGroup =
                FilterGroupEntity("类型", mutableListOf(), "类型", false)
            // Example: filterCondition [可交易, 可转赠] selects those two labels and leaves 全部
            // unselected, while an empty list selects only 全部.
            val dateChildItems: MutableList<FilterChildEntity> =
                listOf<String>(
                    "全部",
                    "可交易",
                    "不可交易",
                    "可转赠"
                ).mapTo(
                    ArrayList(4)
                ) { date ->
                    val isSelect: Boolean =
                        if (filterCondition.isEmpty()) {
                            date == "全部"
                        } else {
                            filterCondition.contains(date)
                        }
                    // The value differs from the label only for 全部, which gets an empty value; the
                    // last argument is true only for 全部.
                    FilterChildEntity(
                        date,
                        if (date == "全部") "" else date,
                        isSelect,
                        historyDateGroup.id,
                        date == "全部"
                    )
                }
            // The built items are also added to the group's item list, but only the items are
            // returned.
            historyDateGroup.children.addAll(dateChildItems)
            val filterGroups = ArrayList<FilterGroupEntity>()
            filterGroups.add(historyDateGroup)
            return dateChildItems
        }

        /**
         * 渠道
         * @param filterCondition
         */
        fun buildChannelFilters(filterCondition: ArrayList<String>): List<FilterChildEntity> {
            val filterGroups = ArrayList<FilterGroupEntity>()
            val historyDateGroup = FilterGroupEntity("类型", mutableListOf(), "类型", false)
            // Uses the same selection rule as buildTypeFilters on the channel labels; here the
            // items are not added to the group.
            val dateChildItems: MutableList<FilterChildEntity> =
                listOf<String>("全部", "国内发售", "国外发售", "国内线上")
                    .mapTo(ArrayList(4)) { date ->
                        val isSelect: Boolean = if (filterCondition.isEmpty()) {
                            date == "全部"
                        } else {
                            filterCondition.contains(date)
                        }
                        FilterChildEntity(
                            date,
                            if (date == "全部") "" else date,
                            isSelect,
                            historyDateGroup.id,
                            date == "全部"
                        )
                    }
            return dateChildItems
        }
    }
}
