/*
 * Keeps a whole list of entities in one file keyed "data", with one encoded JSON line per entity.
 * Every mutator reads the full list with queryAll, changes it in memory and rewrites the file
 * through saveAll, all under the instance lock. Subclasses supply the id and parsing for each
 * entity.
 */
package com.syvonix.lib.applet.store

import android.content.Context

abstract class ListStore<T>(context: Context) : FileStore<List<T>>(context) {
    override fun getEntityId(entity: List<T>): String {
        return dataKey
    }

    private val dataKey = "data"

    @Synchronized
    open fun clear2() {
        delete(dataKey)
    }

    abstract fun getItemId(entity: T): String

    abstract fun deserializeItem(content: String): T?

    open fun serializeItem(entity: T): String {
        return gson.toJson(entity)
    }

    @Synchronized
    open fun queryAll(): List<T>? {
        return readFromFile(dataKey)
    }

    /** Every stored item (null when nothing was stored yet). */
    val all: List<T>?
        get() = queryAll()

    @Synchronized
    fun removeById(id: String) {
        // A missing file makes queryAll return null, which is treated here as an empty list, so
        // removing from an absent store writes an empty file.
        val list = queryAll()?.toMutableList() ?: mutableListOf()
        list.removeAll { getItemId(it) == id }
        saveAll(list)
    }

    @Synchronized
    fun removeIf(predicate: (T) -> Boolean) {
        val list = queryAll()?.toMutableList() ?: mutableListOf()
        list.removeAll(predicate)
        saveAll(list)
    }

    @Synchronized
    fun put(entity: T) {
        val list = queryAll()?.toMutableList() ?: mutableListOf()
        // Replacing keeps one entry per id but moves it to the end: stored [a, b] plus a new a
        // gives [b, a].
        list.removeAll { getItemId(it) == getItemId(entity) }
        list.add(entity)
        saveAll(list)
    }

    @Synchronized
    fun putAll(entity: List<T>) {
        val list = queryAll()?.toMutableList() ?: mutableListOf()
        // Only drops the stored entries whose ids occur in the given list.
        list.removeAll {
            entity.map { t -> getItemId(t) }.contains(getItemId(it))
        }
        list.addAll(entity)
        saveAll(list)
    }

    /** Adds one item (same as append). */
    fun insert(entity: T) = append(entity)

    /** Adds the items, in order. */
    @Synchronized
    fun insertAll(entities: List<T>) = entities.forEach { append(it) }

    /** Adds one item at the end of the list. */
    @Synchronized
    open fun append(entity: T) {
        val file = getFile(dataKey)
        ensureFile(file)

        val content: String = gson.toJson(entity)
        // Appends without removing an entry that has the same id, so queryAll can then return both.
        file.appendText(encodeContent(content) + "\n")
    }

    @Synchronized
    open fun saveAll(entity: List<T>) {
        val file = getFile(getEntityId(entity))
        ensureFile(file)

        // An empty list writes a single newline, which readFromFile filters out, so the result is
        // an empty list rather than null.
        file.writeText(entity.joinToString("\n") { encodeContent(serializeItem(it)) } + "\n")
    }

    override fun serialize(entity: List<T>): String {
        return entity.joinToString("\n") { gson.toJson(it) }
    }

    override fun deserialize(content: String): List<T> {
        return content.split("\n").filter { it.isNotEmpty() }.mapNotNull { deserializeItem(it) }
    }

    @Synchronized
    open fun readFromFile(id: String): List<T>? {
        val file = getFile(id)
        if (!file.exists()) {
            return null
        }

        val lines = file.readLines().filter { it.isNotBlank() }
        return lines.map { decodeContent(it) }.mapNotNull { deserializeItem(it) }
    }
}
