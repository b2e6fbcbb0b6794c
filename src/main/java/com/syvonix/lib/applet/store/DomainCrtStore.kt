/*
 * Keeps the DomainCrt list for one organId under its own storePath, using domain as each item's id
 * and the CachedListStore in-memory list, which is on by default.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.db.entity.DomainCrt

class DomainCrtStore(
    context: Context,
    private val organId: String
) : CachedListStore<DomainCrt>(context) {

    override val storePath: String
        get() = "/domaincrt/$organId"

    override fun getItemId(entity: DomainCrt): String {
        return entity.domain
    }

    override fun deserializeItem(content: String): DomainCrt? {
        return gson.fromJson(content, DomainCrt::class.java)
    }

}
