/*
 * Keeps a whole list of entities in one file keyed "data", with one encoded JSON line per entity.
 * Every mutator reads the full list with getAll, changes it in memory and rewrites the file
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

    abstract fun getId(entity: T): String

    abstract fun deserialize2(content: String): T?

    open fun serialize2(entity: T): String {
        return gson.toJson(entity)
    }

    @Synchronized
    open fun getAll(): List<T>? {
        return readFromFile(dataKey)
    }

    @Synchronized
    fun removeById(id: String) {
        // A missing file makes getAll return null, which is treated here as an empty list, so
        // removing from an absent store writes an empty file.
        val list = getAll()?.toMutableList() ?: mutableListOf()
        list.removeAll { getId(it) == id }
        saveAll(list)
    }

    @Synchronized
    fun removeIf(predicate: (T) -> Boolean) {
        val list = getAll()?.toMutableList() ?: mutableListOf()
        list.removeAll(predicate)
        saveAll(list)
    }

    @Synchronized
    fun put(entity: T) {
        val list = getAll()?.toMutableList() ?: mutableListOf()
        // Replacing keeps one entry per id but moves it to the end: stored [a, b] plus a new a
        // gives [b, a].
        list.removeAll { getId(it) == getId(entity) }
        list.add(entity)
        saveAll(list)
    }

    @Synchronized
    fun putAll(entity: List<T>) {
        val list = getAll()?.toMutableList() ?: mutableListOf()
        // Only drops the stored entries whose ids occur in the given list.
        list.removeAll {
            entity.map { t -> getId(t) }.contains(getId(it))
        }
        saveAll(list)
    }

    @Synchronized
    open fun save2(entity: T) {
        val file = getFile(dataKey)
        ensureFile(file)

        val content: String = gson.toJson(entity)
        // Appends without removing an entry that has the same id, so getAll can then return both.
        file.appendText(encodeContent(content) + "\n")
    }

    @Synchronized
    open fun saveAll(entity: List<T>) {
        val file = getFile(getEntityId(entity))
        ensureFile(file)

        // An empty list writes a single newline, which readFromFile filters out, so the result is
        // an empty list rather than null.
        file.writeText(entity.joinToString("\n") { encodeContent(serialize2(it)) } + "\n")
    }

    override fun serialize(entity: List<T>): String {
        return entity.joinToString("\n") { gson.toJson(it) }
    }

    override fun deserialize(content: String): List<T> {
        return content.split("\n").filter { it.isNotEmpty() }.mapNotNull { deserialize2(it) }
    }

    @Synchronized
    open fun readFromFile(id: String): List<T>? {
        val file = getFile(id)
        if (!file.exists()) {
            return null
        }

        val lines = file.readLines().filter { it.isNotBlank() }
        return lines.map { decodeContent(it) }.mapNotNull { deserialize2(it) }
    }
}
