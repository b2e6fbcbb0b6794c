/*
 * Stores FinApplet records filed by applet type: release applets sit directly under storePath,
 * other types under a subdirectory named by the type's value. getCategory and categoryOf map a
 * type to that subdirectory on the write side, and loadByType applies the same mapping on reads so
 * a lookup by id and type finds what save wrote.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.modules.store.FinAppletType

class AppletStore(
    context: Context,
    cacheEnabled: Boolean
) : MemoryCachedStore<FinApplet>(context, cacheEnabled) {

    override val storePath: String = "/applet"

    override fun getEntityId(entity: FinApplet): String {
        return entity.id
    }

    override fun getCategory(entity: FinApplet): String? {
        val appType = entity.appletType
        // Applets with no type string are stored uncategorized, like release ones.
        if (appType.isNullOrEmpty()) {
            return null
        } else {
            val type = FinAppletType.parse(appType)
            return categoryOf(type)
        }
    }

    private fun categoryOf(type: FinAppletType): String? {
        // Example: RELEASE applet abc is saved as storePath/abc and cached as abc; another type T
        // goes to storePath/T.value/abc and is cached as T.value_abc.
        return if (type == FinAppletType.RELEASE) {
            null
        } else {
            type.value
        }
    }

    override fun deserialize(content: String): FinApplet? {
        return gson.fromJson(content, FinApplet::class.java)
    }

    @Synchronized
    override fun loadAll(): List<FinApplet>? {
        return super.loadAll()
    }

    @Synchronized
    override fun delete(id: String) {
        super.delete(id)
    }

    @Synchronized
    override fun clear() {
        super.clear()
    }

    @Deprecated(message = "", replaceWith = ReplaceWith("load(id, appType)"))
    @Synchronized
    override fun loadById(id: String): FinApplet? {
        return super.loadById(id)
    }

    @Synchronized
    fun loadByType(id: String, appType: FinAppletType, fromStore: Boolean): FinApplet? {
        // fromStore true rereads disk and refreshes the cached copy; false goes to loadById, which
        // looks up by id alone.
        return super.loadAndCache(id, categoryOf(appType), fromStore)
    }

    @Synchronized
    fun loadByType(id: String, appType: FinAppletType): FinApplet? {
        return super.loadByCategory(id, categoryOf(appType))
    }

    fun updateLastUsed(entity: FinApplet) {
        // The timestamp is written into the caller's object, and the save goes through
        // MemoryCachedStore, so the cached copy is updated too.
        entity.timeLastUsed = System.currentTimeMillis()
        super.save(entity)
    }

}
