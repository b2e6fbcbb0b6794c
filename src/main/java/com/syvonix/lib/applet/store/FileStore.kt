/*
 * Persists entities of type T as encrypted JSON files under the app's internal files directory and
 * reads them back. save builds a path from storePath, getCategory and getEntityId, serializes with
 * Gson, encrypts through CryptoHelper.SmCrypto and writes the file; readEntity reverses those
 * steps for every load method. Subclasses supply id, category, deserialization and storePath.
 * Public operations are synchronized on the store instance, so one instance runs one file
 * operation at a time.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.utils.CryptoHelper
import com.syvonix.lib.applet.utils.LocalFileUtil
import com.syvonix.lib.applet.utils.StorageUtil
import com.google.gson.Gson
import java.io.File

/**
 * 文件缓存工具类
 */
abstract class FileStore<T>(private val context: Context) {

    /**
     * Shared Gson instance used by serialize and by subclasses' deserialize, so both directions
     * use the same settings.
     */
    val gson: Gson = gSon

    /**
     * Computed once and resolved against context.filesDir; storePath is appended with no
     * separator, so every storePath must begin with a slash.
     */
    val root: String by lazy { "/${StorageUtil.getDataDirName()}/store" }

    abstract fun getEntityId(entity: T): String

    open fun getCategory(entity: T): String? = null

    abstract fun deserialize(content: String): T?

    @Synchronized
    open fun save(entity: T) {
        val file = getFile(getEntityId(entity), getCategory(entity))
        ensureFile(file)
        val content = serialize(entity)
        val encoded = encodeContent(content)
        // writeText replaces earlier content, so saving the same id and category twice keeps only
        // the latest entity.
        file.writeText(encoded)
    }

    open fun serialize(entity: T): String {
        return gson.toJson(entity)
    }

    @Synchronized
    open fun loadAll(): List<T>? {
        val dir = File(context.filesDir, "$root$storePath")
        // A store that has never written anything returns null here, not an empty list.
        if (!dir.isDirectory) return null
        val result = mutableListOf<T>()
        // Recurses into category subdirectories, so entities of every category are collected.
        fun loopFile(dir: File, action: (File) -> Unit) {
            dir.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    loopFile(file, action)
                } else {
                    action.invoke(file)
                }
            }
        }
        loopFile(dir) { file ->
            val model = readEntity(file)
            // Files that deserialize turns into null are skipped rather than failing the whole
            // load.
            if (model != null) {
                result.add(model)
            }
        }
        return result
    }

    @Synchronized
    open fun delete(id: String) {
        val dir = File(context.filesDir, "$root$storePath")
        if (!dir.isDirectory) return

        fun loopFile(dir: File) {
            dir.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    loopFile(file)
                } else if (file.name == id) {
                    file.delete()
                }
            }
        }
        loopFile(dir)
    }

    @Synchronized
    open fun loadById(id: String): T? {
        if (id.isEmpty()) return null
        // Reads only storePath/id, so entities saved under a category are not found by this
        // method.
        return readEntity(getFile(id))
    }

    @Synchronized
    open fun loadByCategory(id: String, category: String?): T? {
        return readEntity(getFile(id, category))
    }

    private fun readEntity(file: File): T? {
        // A missing file yields null; read or decrypt errors on an existing file propagate to the
        // caller.
        if (!file.exists()) return null
        val content = file.readText()
        val decoded = decodeContent(content)
        return deserialize(decoded)
    }

    @Synchronized
    fun encodeContent(content: String): String {
        return CryptoHelper.SmCrypto.getInstance().encodeContentBySM(content)
    }

    @Synchronized
    fun decodeContent(content: String): String {
        // Adds the fixed marker prefix when absent, so stored text with or without it is decoded
        // the same way.
        val sMContent = if (!content.startsWith("__&SM&__")) "__&SM&__$content" else content
        return CryptoHelper.SmCrypto.getInstance().decodeContentBySM(sMContent)
    }

    @Synchronized
    open fun clear() {
        val dir = File(context.filesDir, "$root$storePath")
        if (!dir.isDirectory) return
        // Removes the whole storePath tree, all categories included.
        LocalFileUtil.deleteFile(dir.absolutePath)
    }

    fun getFile(id: String, category: String? = null): File {
        val path = buildPath(id, category)
        return File(context.filesDir, "$root/$path")
    }

    fun ensureFile(file: File) {
        // Parent directories must exist first, because createNewFile does not create them.
        if (file.parentFile?.exists() != true) {
            file.parentFile?.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
    }

    private fun buildPath(id: String, category: String?): String {
        // Example: storePath /applet, id abc, category null gives /applet/abc; category cat gives
        // /applet/cat/abc.
        return if (category.isNullOrEmpty()) {
            "$storePath/$id"
        } else {
            "$storePath/$category/$id"
        }
    }

    abstract val storePath: String
}
