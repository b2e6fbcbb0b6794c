/*
 * Adds and removes device calendar reminders for a product and keeps CalendarEventStoreHelper's
 * records in step. Both entry points first check READ_CALENDAR and WRITE_CALENDAR. If either is
 * missing, they request both through the context cast to Activity and return without calling suc,
 * so the caller has to act again after the grant. addReminder writes the calendar event first and
 * stores the record only when that succeeds. removeReminders removes the stored records and
 * deletes one calendar event per returned description.
 */
package cool.dingstock.appbase.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cool.dalrora.appbase.entity.bean.raffle.CalendarEventFromWhere
import cool.dingstock.appbase.util.CalendarReminderUtils
import cool.dingstock.lib_base.util.TimeUtils

import java.util.concurrent.TimeUnit

/**
 * 日历提醒辅助工具
 *
 */
class CalendarRemindHelper {

    /**
     * Incremented before each permission request so every request carries a new code; the first
     * request uses 102.
     */
    private var requestCode: Int = 101

    private val calendarPermissions = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )

    // 提前 5 分钟提醒
    private val advanceMillis = TimeUnit.MINUTES.toMillis(5)

    fun removeReminders(context: Context, id: String, fromWhere: CalendarEventFromWhere, suc: () -> Unit) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //权限校核
            requestCode++
            ActivityCompat.requestPermissions(context as Activity, calendarPermissions, requestCode)
            return
        }
        // Records leave storage before the calendar events are deleted. suc runs only when at
        // least one record matched.
        val descData = CalendarEventStoreHelper.removeCalendarEvent(id, fromWhere)

        if (descData.isEmpty()) {
            return
        }

        descData.forEach {
            CalendarReminderUtils.deleteCalendarEvent(context, it)
        }

        suc()
    }

    /**
     * Joins the four values into four lines, with time formatted by TimeUtils.formatDateMinute;
     * trimIndent strips the shared leading indentation.
     */
    fun buildReminderText(title: String, from: String, time: Long, price: String): String =
        """
            $title
            $from
            ${TimeUtils.formatDateMinute(time)}
            $price
            """.trimIndent()


    fun addReminder(
        context: Context,
        id: String,
        desc: String,
        notifyData: Long,
        fromWhere: CalendarEventFromWhere,
        suc: () -> Unit
    ) {
        var desc = desc
        //权限校核
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestCode++
            ActivityCompat.requestPermissions(context as Activity, calendarPermissions, requestCode)
            return
        }
        // Appends the current time, so this full text is what gets stored and later used to delete
        // the event.
        desc += "\n设置于" + TimeUtils.formatDateTimeSeconds(System.currentTimeMillis())

        // Passes notifyData minus five minutes, so 12:00 becomes 11:55. If the add fails, nothing
        // is stored and suc is not called.
        if (CalendarReminderUtils.addCalendarEvent(context, desc, "", notifyData - advanceMillis)) {
            CalendarEventStoreHelper.saveCalendarEvent(id, desc, fromWhere)
            suc()
        }
    }
}
