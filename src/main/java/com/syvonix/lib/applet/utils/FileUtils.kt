/*
 * Files of a running applet and its framework, for the web views and APIs: the applet's source
 * files (in its unpacked source directory, or, for a stream-loaded applet, in its stream
 * directory), the framework's files, responses for web-view requests of them, and small file
 * helpers (copy, delete, directories, time-stamped names).
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import android.webkit.WebResourceResponse
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.host.Host
import java.io.ByteArrayInputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object FileUtils {

    private fun sourceDir(host: Host): File = File(host.appConfig.getMiniAppSourcePath(host.activity))

    private fun streamDir(host: Host): File = StorageUtil.getStreamLoadDir(
        host.activity, host.finAppInfo.finStoreConfig?.storeName, host.finAppInfo.frameworkVersion, host.appId
    )

    /** The path of url relative to the applet's source directory ("pages/a.js"). */
    @JvmStatic
    fun getRelativePath(context: Context, path: String?, appConfig: AppConfig): String? {
        if (path.isNullOrEmpty()) return null
        val source = appConfig.getMiniAppSourcePath(context)
        val clean = path.removePrefix("file://").substringBefore('?')
        return when {
            clean.startsWith(source) -> clean.removePrefix(source).removePrefix("/")
            clean.startsWith("/") -> clean.removePrefix("/")
            else -> clean
        }
    }

    /** Where the applet's file relativePath lies: its stream directory when stream-loaded, else its source. */
    @JvmStatic
    fun getPackageFilePath(host: Host, relativePath: String): String? {
        val candidates = if (AppletCacheChecker.isEnabled(host.appId)) listOf(streamDir(host), sourceDir(host)) else listOf(sourceDir(host))
        return candidates.map { File(it, relativePath) }.firstOrNull { it.isFile }?.absolutePath
    }

    /** The applet's file path (absolute or relative to its source). */
    @JvmStatic
    fun getResPath(host: Host, path: String): File {
        val relative = getRelativePath(host.activity, path, host.appConfig) ?: path
        return getPackageFilePath(host, relative)?.let { File(it) } ?: File(sourceDir(host), relative)
    }

    @JvmStatic
    fun getCachedSourceFile(host: Host, path: String): File = getResPath(host, path)

    /** Makes sure the applet's file is found (a stream-loaded applet's file is copied to its source). */
    @JvmStatic
    fun checkCachedFile(host: Host, path: String): Boolean = prepareFile(host, path)

    @JvmStatic
    fun prepareFile(host: Host, name: String): Boolean {
        val target = File(sourceDir(host), name)
        if (target.exists()) return true
        val streamed = File(streamDir(host), name)
        return streamed.isFile && FileUtils3.copyFile(streamed.absolutePath, target.absolutePath)
    }

    @JvmStatic
    fun extractAppletFile(host: Host, name: String): Boolean = prepareFile(host, name)

    /** Copies a framework file (name) into the framework directory of the applet from its stream directory. */
    @JvmStatic
    fun copyAsset(host: Host, name: String): Boolean {
        val target = File(host.appConfig.getFrameworkDir(host.activity), name)
        if (target.exists()) return true
        val source = File(StorageUtil.getStreamFrameworkPath(host.activity, host.finAppInfo.finStoreConfig?.storeName, host.finAppInfo.frameworkVersion), name)
        return source.isFile && FileUtils3.copyFile(source.absolutePath, target.absolutePath)
    }

    /** The JSON text of the package info (packages and their roots) of the applet file's package. */
    @JvmStatic
    fun getPackageInfo(host: Host, path: String): String? {
        val info = File(sourceDir(host), "packageInfo.json")
        return if (info.isFile) info.readText() else null
    }

    @JvmStatic
    fun readMiniAppFile(host: Host, path: String, miniAppDir: String): ByteArray {
        val file = getPackageFilePath(host, path)?.let { File(it) } ?: File(miniAppDir, path)
        return file.readBytes()
    }

    @JvmStatic
    fun readFrameworkFile(context: Context, finAppInfo: FinAppInfo, path: String): String? {
        val file = File(StorageUtil.getFrameworkDir(context, finAppInfo.finStoreConfig?.storeName, finAppInfo.frameworkVersion), path)
        return if (file.isFile) file.readText() else null
    }

    /** Whether the framework directory of info holds path. */
    @JvmStatic
    fun existsInPackage(info: FinAppInfo, context: Context, path: String): Boolean =
        File(StorageUtil.getFrameworkDir(context, info.finStoreConfig?.storeName, info.frameworkVersion), path.removePrefix("/")).exists()

    @JvmStatic
    fun isStreamLoadEnabled(finAppInfo: FinAppInfo, context: Context): Boolean = AppletCacheChecker.isEnabled(finAppInfo.appId)

    /** Whether the applet's framework came as a stream package. */
    @JvmStatic
    fun isStreamLoadFramework(finAppInfo: FinAppInfo, context: Context): Boolean =
        StorageUtil.getStreamFrameworkFile(context, finAppInfo.finStoreConfig?.storeName, finAppInfo.frameworkVersion).exists()

    private fun response(file: File?): WebResourceResponse? {
        if (file == null || !file.isFile) return null
        val mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils3.getFileExtension(file.name))
            ?: "application/octet-stream"
        return WebResourceResponse(mime, "UTF-8", ByteArrayInputStream(file.readBytes()))
    }

    /** The web-view response for a url of the applet's source. */
    @JvmStatic
    fun loadAppletResource(host: Host, url: String, appConfig: AppConfig): WebResourceResponse? =
        getRelativePath(host.activity, url, appConfig)?.let { rel -> getPackageFilePath(host, rel)?.let { response(File(it)) } }

    @JvmStatic
    fun getMiniAppResourceResponse(host: Host, url: String, appConfig: AppConfig): WebResourceResponse? =
        loadAppletResource(host, url, appConfig)

    @JvmStatic
    fun loadSourceFile(host: Host, url: String, appConfig: AppConfig): WebResourceResponse? =
        loadAppletResource(host, url, appConfig)

    /** The web-view response for a url of the framework. */
    @JvmStatic
    fun loadFrameworkResource(context: Context, url: String, appConfig: AppConfig): WebResourceResponse? {
        val dir = appConfig.getFrameworkDir(context).absolutePath
        val clean = url.removePrefix("file://").substringBefore('?')
        val relative = if (clean.startsWith(dir)) clean.removePrefix(dir).removePrefix("/") else clean.removePrefix("/")
        return response(File(dir, relative))
    }

    @JvmStatic
    fun getStreamLoadResponse(context: Context, url: String, appConfig: AppConfig): WebResourceResponse? =
        loadFrameworkResource(context, url, appConfig)

    @JvmStatic
    fun loadStreamFramework(context: Context, url: String, appConfig: AppConfig): WebResourceResponse? =
        loadFrameworkResource(context, url, appConfig)

    // ---- plain file helpers ----

    @JvmStatic
    fun copyFile(src: String, dst: String): Boolean = FileUtils3.copyFile(src, dst)

    @JvmStatic
    fun deleteFile(path: String?): Boolean = FileUtils3.delete(path)

    @JvmStatic
    fun createOrExistsDir(dir: File?): Boolean = dir != null && (dir.isDirectory || dir.mkdirs())

    @JvmStatic
    fun ensureDir(path: String?): Boolean = path != null && createOrExistsDir(File(path))

    @JvmStatic
    fun formatNow(format: SimpleDateFormat): String = format.format(Date())

    @JvmStatic
    fun getNowString(format: SimpleDateFormat): String = formatNow(format)
}
