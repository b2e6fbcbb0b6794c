/*
 * Keeps report events per apiUrl as a ListStore list and tracks their number in reportCount. Each
 * operation that changes or reveals the size updates it: saveAll and readFromFile set it from the
 * list, recordEvent adds one, and delete resets it to unknown.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.log.FLog

class ReportEventStore(
    context: Context,
    private val apiUrl: String
) : ListStore<ReportEvent>(context) {

    /**
     * null means the count is unknown; it stays null until the list is saved or read.
     */
    private var reportCount: Int? = null

    override val storePath: String
        get() = "/reportevent/$apiUrl"

    override fun getItemId(entity: ReportEvent): String {
        return entity.id
    }

    override fun deserializeItem(content: String): ReportEvent? {
        // A malformed item is logged and yields null instead of throwing.
        return try {
            gson.fromJson(content, ReportEvent::class.java)
        } catch (e: Exception) {
            FLog.e("ReportEventStore", "convert2SingleModel error\n$content", e)
            e.printStackTrace()
            null
        }
    }

    @Synchronized
    override fun delete(id: String) {
        reportCount = null
        super.delete(id)
    }

    @Synchronized
    override fun saveAll(entities: List<ReportEvent>) {
        reportCount = entities.size
        super.saveAll(entities)
    }

    @Synchronized
    override fun readFromFile(id: String): List<ReportEvent>? {
        val list = super.readFromFile(id)
        reportCount = list?.size
        return list
    }

    @Synchronized
    fun recordEvent(entity: ReportEvent) {
        // Example: after readFromFile returns 3 events the count is 3 and one recordEvent makes it
        // 4; while null it stays null.
        reportCount = reportCount?.plus(1)
        super.append(entity)
    }

}
