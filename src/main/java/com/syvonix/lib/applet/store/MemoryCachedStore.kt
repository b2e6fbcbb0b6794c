/*
 * Keeps a map of saved and loaded entities in front of FileStore so repeated loads skip disk reads
 * and decryption. Saves go to both the map and disk; loads check the map first when cacheEnabled
 * is true and fill it on a disk hit; delete and clear drop map entries before touching files. Keys
 * come from cacheKey, and an uncategorized key is the bare id, which lets loadById look up by id
 * directly.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import java.util.Collections
import java.util.HashMap

/**
 * 增加了内存缓存的简单文件存储
 */
abstract class MemoryCachedStore<T>(context: Context, private val cacheEnabled: Boolean = true) : FileStore<T>(context) {

    private val memoryCache = Collections.synchronizedMap(HashMap<String, T>())

    @Synchronized
    override fun save(entity: T) {
        if (cacheEnabled) {
            // Stored under the same key that loadByCategory uses for this id and category.
            memoryCache[cacheKey(getEntityId(entity), getCategory(entity))] = entity
        }
        super.save(entity)
    }

    @Synchronized
    override fun loadAll(): List<T>? {
        // Always reads disk and leaves the map untouched.
        return super.loadAll()
    }

    @Synchronized
    override fun delete(id: String) {
        val iterator = memoryCache.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next().key
            // Substring match: for id abc both abc and cat_abc go, in line with FileStore.delete
            // removing abc in every category.
            if (key.contains(id)) {
                iterator.remove()
            }
        }
        super.delete(id)
    }

    @Synchronized
    override fun loadById(id: String): T? {
        if (!cacheEnabled) {
            return super.loadById(id)
        }
        // The bare id equals cacheKey(id, null), so this finds entities saved without a category.
        var result = memoryCache[id]
        if (result == null) {
            result = super.loadById(id)
            // Misses are not cached, so a missing id is checked on disk every time.
            if (result == null) {
                return null
            }
            memoryCache[id] = result
        }
        return result
    }

    @Synchronized
    override fun loadByCategory(id: String, category: String?): T? {
        if (!cacheEnabled) {
            return super.loadByCategory(id, category)
        }
        var result = memoryCache[cacheKey(id, category)]
        if (result == null) {
            result = super.loadByCategory(id, category)
            if (result == null) {
                return null
            }
            memoryCache[cacheKey(id, category)] = result
        }
        return result
    }

    @Synchronized
    override fun clear() {
        memoryCache.clear()
        super.clear()
    }

    @Synchronized
    open fun loadAndCache(id: String, category: String?, fromStore: Boolean): T? {
        return if (fromStore) {
            // Skips the cache lookup, reads disk and overwrites the cached entry with the result;
            // nothing changes when the file is missing.
            super.loadByCategory(id, category)?.also { memoryCache[cacheKey(id, category)] = it }
        } else {
            // Dispatches to loadById, including any subclass override, and ignores category.
            loadById(id)
        }
    }

    private fun cacheKey(id: String, category: String?): String {
        return if (category.isNullOrBlank()) {
            id
        } else {
            "${category}_${id}"
        }
    }
}
