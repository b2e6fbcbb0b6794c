/*
 * Stores FinAppletExtInfo records one file per id directly under storePath, with the
 * MemoryCachedStore map switched by cacheEnabled. No category is used, so loadById reaches every
 * saved record.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinAppletExtInfo

class AppletExtInfoStore(
    context: Context,
    cacheEnabled: Boolean
) : MemoryCachedStore<FinAppletExtInfo>(context, cacheEnabled) {

    override val storePath: String = "/finclipExtInfo"

    override fun getEntityId(entity: FinAppletExtInfo): String {
        return entity.id
    }

    override fun deserialize(content: String): FinAppletExtInfo? {
        return gson.fromJson(content, FinAppletExtInfo::class.java)
    }

}
