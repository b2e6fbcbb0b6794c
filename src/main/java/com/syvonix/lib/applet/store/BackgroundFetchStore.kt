/*
 * Stores BackgroundFetchData per fetch type in a subdirectory of storePath named by directory, so
 * instances with different directories keep separate files. Save and load ids both go through
 * BackgroundFetchData.createId, so they match.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.db.entity.BackgroundFetchData

class BackgroundFetchStore(
    private val directory: String,
    context: Context,
    cacheEnabled: Boolean
) : MemoryCachedStore<BackgroundFetchData>(context, cacheEnabled) {

    override val storePath: String
        get() = "/backgroundfetch/$directory"

    override fun loadById(id: String): BackgroundFetchData? {
        // Callers pass the raw fetch type, converted here to the same form getEntityId produced
        // when saving.
        return super.loadById(BackgroundFetchData.createId(id))
    }

    override fun getEntityId(entity: BackgroundFetchData): String {
        return BackgroundFetchData.createId(entity.fetchType)
    }

    override fun deserialize(content: String): BackgroundFetchData? {
        return gson.fromJson(content, BackgroundFetchData::class.java)
    }

}
