/*
 * Day checks for the sale calendars: a section whose timestamp falls on today's local date is
 * the ongoing (today) section.
 */
package datecheck

import cool.dalrora.lib_base.util.time.isSameDay as sameLocalDay

object DateCheckUtils {

    @JvmStatic
    fun isSameDay(time: Long, other: Long): Boolean = time.sameLocalDay(other)

    @JvmStatic
    fun isToday(time: Long): Boolean = isSameDay(time, System.currentTimeMillis())

    /**
     * The calendar's ongoing section is today's.
     */
    @JvmStatic
    fun isOngoing(time: Long): Boolean = isToday(time)
}
