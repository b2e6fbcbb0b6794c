/*
 * Stores request cache entries as files under a path per directory string, on top of a
 * memory-cached base store.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.db.entity.RequestCache

class RequestCacheStore(
    private val directory: String,
    context: Context, useCache: Boolean
) : MemoryCachedStore<RequestCache>(context, useCache) {

    companion object {}

    override fun delete(id: String) {
        // Ids passed in go through RequestCache.createId, the same key getEntityId builds from
        // cacheId, so deletes and loads find what was saved.
        super.delete(RequestCache.createId(id))
    }

    override fun getEntityId(entity: RequestCache): String {
        return RequestCache.createId(entity.cacheId)
    }

    override val storePath: String
        get() = "/requestcache/$directory"

    override fun loadById(id: String): RequestCache? {
        return super.loadById(RequestCache.createId(id))
    }

    override fun deserialize(content: String): RequestCache? {
        return gson.fromJson(content, RequestCache::class.java)
    }
}
