/*
 * Builds data for filter pickers: month-start timestamps around the current month, and two fixed
 * option lists whose starting selection comes from the caller's chosen names. The functions sit in
 * the companion object and keep no state, so each call returns new entities that the caller may
 * mutate through isSelected.
 */
package cool.dingstock.uikit.filter.provider

import cool.dingstock.uikit.filter.pop.FilterChildEntity
import cool.dingstock.uikit.filter.pop.FilterGroupEntity
import java.util.ArrayList
import java.util.Calendar

class FilterMonthProvider {
    companion object {
        /**
         * 过去6个月， 到 未来6个月
         */
        fun getRecentMonthStarts(): List<Long> {
            // This stays 1 throughout, so every entry is the first day of its month at local
            // midnight.
            var today = 1
            val monthStartWithYear = mutableListOf<Long>()

            // Offsets -6 through 6 give 13 entries, oldest first, with the current month's start
            // at index 6.
            for (month in -6..6) {
                // A new Calendar on each pass applies every offset to the present time, so the
                // offsets do not add up across passes.
                val instance = Calendar.getInstance()
                instance.timeInMillis = System.currentTimeMillis()
                // The day is set to 1 before adding months, so short months never clamp the date.
                instance.set(Calendar.DAY_OF_MONTH, today)
                instance.set(Calendar.HOUR_OF_DAY, 0)
                instance.set(Calendar.MINUTE, 0)
                instance.set(Calendar.SECOND, 0)
                instance.set(Calendar.MILLISECOND, 0)
                // Adding months carries into the year, so in January an offset of -6 lands on July
                // of the previous year.
                instance.add(Calendar.MONTH, month)
                monthStartWithYear.add(instance.timeInMillis)
            }
            return monthStartWithYear
        }

        /**
         * Every option gets parentId 类型, and only the option list is returned to the caller.
         */
        fun buildTypeFilters(filterCondition: ArrayList<String>): List<FilterChildEntity> {
            val result = mutableListOf<FilterGroupEntity>()
            val statusGroup = FilterGroupEntity(
                name = "类型",
                children = mutableListOf(),
                id = "类型",
                canMultipleChoice = false
            )

            val statusNames = listOf<String>("全部", "可交易", "不可交易","可转赠")
            val statusFilters = statusNames.map {
                FilterChildEntity(
                    name = it,
                    id = if (it == "全部") {
                        ""
                    } else {
                        it
                    },
                    parentId = statusGroup.id,
                    isSelected = if (filterCondition.isEmpty()) {
                        it == "全部"
                    } else {
                        filterCondition.contains(it)
                    },
                    isTotal = it == "全部"
                )
            }
            statusGroup.children.addAll(statusFilters)
            result.add(statusGroup)

            return statusFilters
        }

        /**
         * Uses the same selection rule as buildTypeFilters, applied to the sale-region options and
         * also under parentId 类型.
         */
        fun buildSaleStatusFilters(filterCondition: ArrayList<String>):List<FilterChildEntity> {
            val result = mutableListOf<FilterGroupEntity>()
            val statusGroup = FilterGroupEntity(
                name = "类型",
                children = mutableListOf(),
                id = "类型",
                canMultipleChoice = false
            )

            val statusNames = listOf<String>("全部", "国内发售", "国外发售","国内线上")
            val statusFilters = statusNames.map {
                FilterChildEntity(
                    name = it,
                    id = if (it == "全部") {
                        ""
                    } else {
                        it
                    },
                    parentId = statusGroup.id,
                    isSelected = if (filterCondition.isEmpty()) {
                        it == "全部"
                    } else {
                        filterCondition.contains(it)
                    },
                    isTotal = it == "全部"
                )
            }

            return statusFilters
        }
    }
}
