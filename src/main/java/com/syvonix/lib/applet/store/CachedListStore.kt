/*
 * Holds one list in memory on top of ListStore so repeated readFromFile calls return it without
 * another read. saveAll replaces the held list, delete drops it, and a null cachedList means the
 * next read goes to ListStore.
 */
package com.syvonix.lib.applet.store

import android.content.Context

/**
 * 增加了内存缓存的 ListStore
 */
abstract class CachedListStore<T>(
    context: Context,
    private val useCache: Boolean = true
) : ListStore<T>(context) {

    private var cachedList: List<T>? = null

    @Synchronized
    override fun saveAll(entities: List<T>) {
        if (useCache) {
            cachedList = entities
        }
        super.saveAll(entities)
    }

    @Synchronized
    override fun readFromFile(id: String): List<T>? {
        if (!useCache) {
            return super.readFromFile(id)
        }
        val cache = cachedList
        if (cache == null) {
            // A null result from ListStore is stored as well, so the next call reads again.
            cachedList = super.readFromFile(id)
        }
        return cachedList
    }

    @Synchronized
    override fun delete(id: String) {
        cachedList = null
        super.delete(id)
    }
}
