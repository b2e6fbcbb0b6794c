/*
 * Persists calendar reminder records as a Gson-encoded JSON list in ConfigSPHelper, keeping one
 * list per CalendarEventFromWhere value. Each method reads and parses the whole list, then works
 * on it. saveCalendarEvent appends an entry. isHaveThisEvent checks for an entry belonging to the
 * current user. removeCalendarEvent drops the current user's entries for a product and returns
 * their descriptions, which CalendarRemindHelper uses to delete the matching calendar events.
 */
package cool.dingstock.appbase.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import cool.dalrora.appbase.entity.bean.raffle.CalendarEventFromWhere
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.stroage.ConfigSPHelper

/**
 * 日历提醒辅助工具，持久化保存日历提醒事件
 *
 */
object CalendarEventStoreHelper {

    /**
     * One stored reminder; desc holds the full reminder text that CalendarRemindHelper later
     * passes to CalendarReminderUtils.deleteCalendarEvent.
     */
    data class CalendarEventEntity(
        val productId: String,
        var desc: String,
        var userId: String
    )

    fun isHaveThisEvent(productId: String, fromWhere: CalendarEventFromWhere): Boolean {

        val data = ConfigSPHelper.getInstance().getString(fromWhere.value)

        if (data.isNullOrEmpty())
            return false

        val turnsType = object : TypeToken<List<CalendarEventEntity>>() {}.type
        val gson = Gson()
        val info: ArrayList<CalendarEventEntity> = gson.fromJson(data, turnsType)

        return info.any {
            it.productId == productId && it.userId == DcAccountManager.getCurrentUser()?.id
        }
    }

    /**
     * 删除商品相关的提醒 返回提醒的描述dec
     */
    fun removeCalendarEvent(id: String, fromWhere: CalendarEventFromWhere): ArrayList<String> {

        // Without a signed-in user the empty string is used, the same value saveCalendarEvent
        // stores when signed out.
        val userId = DcAccountManager.getCurrentUser()?.id ?: ""
        val data = ConfigSPHelper.getInstance().getString(fromWhere.value)

        if (data.isNullOrEmpty())
            return ArrayList()

        val turnsType = object : TypeToken<List<CalendarEventEntity>>() {}.type
        val gson = Gson()
        val all: ArrayList<CalendarEventEntity> = gson.fromJson(data, turnsType)

        val res = ArrayList<String>()
        val newAll = ArrayList<CalendarEventEntity>()
        // Splits the list. For example, with [A/u1, B/u1, A/u2], id A and user u1, the result is
        // [desc of A/u1] and the list saved back is [B/u1, A/u2].
        all.forEach {
            if (it.productId == id && it.userId == userId)
                res.add(it.desc)
            else
                newAll.add(it)
        }
        // The list is written back even when nothing matched, in which case the stored content is
        // unchanged.
        ConfigSPHelper.getInstance().save(fromWhere.value, Gson().toJson(newAll))
        return res
    }

    fun saveCalendarEvent(id: String, desc: String, fromWhere: CalendarEventFromWhere) {

        val userId = DcAccountManager.getCurrentUser()?.id ?: ""
        val data = ConfigSPHelper.getInstance().getString(fromWhere.value)

        var newAll: ArrayList<CalendarEventEntity>
        // No stored list yet, so a new one is started with just this entry.
        if (data.isNullOrEmpty()) {
            newAll = ArrayList<CalendarEventEntity>()
            newAll.add(CalendarEventEntity(id, desc, userId))
        } else {
            val turnsType = object : TypeToken<List<CalendarEventEntity>>() {}.type
            val gson = Gson()
            newAll = gson.fromJson(data, turnsType)
            var hasSave = false
            // return@forEach only ends the current lambda call, so scanning continues, but the
            // flag stays true once it is set.
            newAll.forEach {
                // The duplicate test compares product id and desc only, not user id. An equal desc
                // from another user therefore blocks the add.
                if (it.productId == id && desc == it.desc) {
                    hasSave = true
                    return@forEach
                }
            }
            if (!hasSave)
                newAll.add(CalendarEventEntity(id, desc, userId))
        }
        ConfigSPHelper.getInstance().save(fromWhere.value, Gson().toJson(newAll))
    }
}
