/*
 * Keeps a file-backed list of applet usage records, one per pair of applet and user.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.db.entity.UsedApplet

class UsedAppletStore(context: Context, useCache: Boolean) : CachedListStore<UsedApplet>(context, useCache) {

    override fun getStorePath(): String {
        return "/usedapplet"
    }

    override fun getId(entity: UsedApplet): String {
        // The key is plain concatenation, so id "x" and userId "u" give "xu", and a null userId
        // leaves just the id.
        return "${entity.id}${entity.userId ?: ""}"
    }

    override fun deserialize2(content: String): UsedApplet? {
        return gson.fromJson(content, UsedApplet::class.java)
    }

    fun recordUsage(applet: FinApplet, userId: String) {
        put(with(applet) {
            UsedApplet(id, timeLastUsed, numberUsed, userId)
        })
    }
}
