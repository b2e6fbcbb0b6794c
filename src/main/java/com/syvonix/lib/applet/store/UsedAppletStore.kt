/*
 * Keeps a file-backed list of applet usage records, one per pair of applet and user.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.db.entity.UsedApplet

class UsedAppletStore(context: Context, useCache: Boolean) : CachedListStore<UsedApplet>(context, useCache) {

    override val storePath: String
        get() = "/usedapplet"

    override fun getItemId(entity: UsedApplet): String {
        // The key is plain concatenation, so id "x" and userId "u" give "xu", and a null userId
        // leaves just the id.
        return "${entity.id}${entity.userId ?: ""}"
    }

    override fun deserializeItem(content: String): UsedApplet? {
        return gson.fromJson(content, UsedApplet::class.java)
    }

    fun recordUsage(applet: FinApplet, userId: String) {
        // The count goes up by one on every use of this applet by this user.
        val key = "${applet.id}$userId"
        val previous = all?.firstOrNull { getItemId(it) == key }
        put(with(applet) {
            UsedApplet(id, timeLastUsed, (previous?.numberUsed ?: 0) + 1, userId)
        })
    }
}
