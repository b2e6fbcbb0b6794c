/*
 * Stores RenderingCache records by id as encrypted JSON files with no memory cache, so every load
 * reads and decodes the file.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.db.entity.RenderingCache

class RenderingCacheStore(context: Context) : FileStore<RenderingCache>(context) {

    override val storePath: String = "/renderingcache"

    override fun getEntityId(entity: RenderingCache): String {
        return entity.id
    }

    override fun deserialize(content: String): RenderingCache? {
        return gson.fromJson(content, RenderingCache::class.java)
    }

}
