/*
 * Keeps a JSON list of calendar sync records in DcConfigStore for each source, keyed by the
 * CalendarEventFromWhere value. Each record holds a product id, a description and the current
 * user's id. Every method reads the whole list with Gson and works on it in memory, and the
 * writing methods store the whole list back. saveEvent appends a record, hasProductRecord checks
 * for one, and consumeDescriptions returns the matching records and removes them.
 */
package cool.dalrora.appbase.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cool.dalrora.appbase.entity.bean.raffle.CalendarEventFromWhere
import cool.dingstock.appbase.util.DcAccountManager
import app.storage.DcConfigStore

//仅作日历同步记录，不涉及增删改日历
object CalendarEventStore {
    //检查是否有记录
    fun hasProductRecord(productId: String, fromWhere: CalendarEventFromWhere): Boolean {
        val calendarListJson =
            DcConfigStore.getInstance().getString(fromWhere.value)

        // A missing or empty stored string means there are no records for this source.
        if (calendarListJson == null || calendarListJson.isEmpty()) {
            return false
        }

        val listType = object : TypeToken<List<CalendarEventEntity>>() {}.type
        val gson = Gson()
        val calendarList: ArrayList<CalendarEventEntity> = gson.fromJson(calendarListJson, listType)

        calendarList.forEach {
            // A record matches only when both its product id and the current user's id agree.
            if (it.productId == productId && it.userId == DcAccountManager.getCurrentUser()?.id) {
                return true
            }
        }

        return false
    }

    //消费记录
    fun consumeDescriptions(id: String, fromWhere: CalendarEventFromWhere): ArrayList<String> {
        val hashUser = DcAccountManager.getCurrentUser()
        // With no signed-in user the empty string is used, so records saved while signed out are
        // matched under that same empty id.
        val userId = hashUser?.id ?: ""

        val calendarListJson =
            DcConfigStore.getInstance().getString(fromWhere.value)

        if (calendarListJson == null || calendarListJson.isEmpty()) {
            return arrayListOf()
        }

        val listType = object : TypeToken<List<CalendarEventEntity>>() {}.type
        val gson = Gson()
        val calendarList: ArrayList<CalendarEventEntity> = gson.fromJson(calendarListJson, listType)

        // Collects every record that does not match, which becomes the new stored list.
        var newCalendarList : MutableList<CalendarEventEntity> = mutableListOf()

        val descriptions = arrayListOf<String>()
        calendarList.forEach {
            if (it.productId == id && it.userId == userId) {
                descriptions.add(it.desc)
            } else {
                newCalendarList.add(it)
            }
        }

        // The list is rewritten even when nothing matched. For example, with stored [A/u1, A/u2,
        // B/u1], consuming A as u1 returns A/u1's description and stores [A/u2, B/u1].
        DcConfigStore.getInstance().putString(fromWhere.value, gson.toJson(newCalendarList))

        return descriptions
    }

    //记录日历操作事件
    fun saveEvent(id: String, desc: String, fromWhere: CalendarEventFromWhere) {
        val hashUser = DcAccountManager.getCurrentUser()
        val userId = hashUser?.id ?: ""

        val calendarListJson = DcConfigStore.getInstance().getString(fromWhere.value)

        val calendarList = if (calendarListJson == null || calendarListJson.isEmpty()) {
            arrayListOf(CalendarEventEntity(id, desc, userId))
        } else {
            val listType = object : TypeToken<List<CalendarEventEntity>>() {}.type
            val gson = Gson()
            val cacheList: ArrayList<CalendarEventEntity> = gson.fromJson(calendarListJson, listType)

            var isExit = false
            cacheList.forEach {
                // A record counts as a duplicate when its product id and description match; the
                // user id is not part of this check.
                if (it.productId == id && desc == it.desc) {
                    isExit = true
                }
            }

            if (!isExit) {
                cacheList.add(CalendarEventEntity(id, desc, userId))
            }

            cacheList
        }

        // Stores a one-element list when nothing was stored before, and otherwise the cached list
        // with any new record appended.
        DcConfigStore.getInstance().putString(fromWhere.value, Gson().toJson(calendarList))
    }

    data class CalendarEventEntity(val productId: String, var desc: String, var userId: String)
}
