/*
 * Installs a framework archive for a store and version. It clears the old copy, unzips into the
 * store's framework directory, then writes a marker file and the saved FrameworkInfo JSON. The
 * synchronous path returns the unzip result. The asynchronous path defers the same finishing steps
 * to FrameworkInstallCallback. The saved info, together with applet data, later decides which
 * framework version an applet resolves to.
 */
package com.syvonix.lib.applet.framework

import android.content.Context
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.utils.MD5Utils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.UnzipCallback
import com.syvonix.lib.applet.utils.ZipEntryFileUtil
import java.io.File

/**
 * FrameworkInstaller（框架安装器）
 */
object FrameworkInstaller {

    /**
     * 安装框架（同步）
     */
    fun installFramework(
            context: Context,
            finStoreConfig: FinStoreConfig,
            archiveFile: File,
            frameworkInfo: FrameworkInfo
    ): Boolean {
        val storeName = finStoreConfig.storeName
        val version = frameworkInfo.version

        // Clears the existing copy of this version before extracting; nothing is done when nothing
        // exists at that path.
        deleteFramework(context, storeName, version)
        val frameworkDir = StorageUtil.getFrameworkDir(context, storeName, version)
        val targetPath = frameworkDir.absolutePath
        val password = frameworkInfo.password

        // With no usable password, withDefault falls back to the MD5 of "miniprogram" plus the
        // version; for example, version 1.2.3 gives the MD5 of "miniprogram1.2.3".
        val success = ZipEntryFileUtil.unzip(
                archiveFile.absolutePath,
                targetPath,
                password.withDefault(MD5Utils.getMD5String("miniprogram$version")),
                null, null
        )

        // The marker is written only after a successful unzip, so its presence means extraction
        // finished. On failure the archive is deleted and neither marker nor info is recorded.
        if (success) {
            createFrameworkMarker(context, storeName, version, targetPath)
            saveFrameworkInfo(context, storeName, frameworkInfo)
        } else {
            archiveFile.delete()
        }

        return success
    }

    /**
     * 安装框架（异步）
     */
    fun installFrameworkAsync(
            context: Context,
            finStoreConfig: FinStoreConfig,
            archiveFile: File,
            frameworkInfo: FrameworkInfo,
            listener: InstallListener?
    ) {
        val storeName = finStoreConfig.storeName
        val version = frameworkInfo.version

        deleteFramework(context, storeName, version)
        val frameworkDir = StorageUtil.getFrameworkDir(context, storeName, version)
        val targetPath = frameworkDir.absolutePath

        // Returns as soon as extraction is started; the marker, saved info and listener are
        // handled by FrameworkInstallCallback when unzipping ends.
        ZipEntryFileUtil.unzipAsync(
                archiveFile.absolutePath,
                targetPath,
                frameworkInfo.password.withDefault(MD5Utils.getMD5String("miniprogram$version")),
                null, null,
                FrameworkInstallCallback(context, storeName, version, targetPath, frameworkInfo, listener, archiveFile)
        )
    }

    /**
     * 创建框架安装标记文件
     */
    fun createFrameworkMarker(context: Context, storeName: String, frameworkVersion: String, targetPath: String?) {
        // A null targetPath falls back to the same framework directory the installers extract
        // into.
        val path = targetPath ?: StorageUtil.getFrameworkDir(context, storeName, frameworkVersion).absolutePath
        // createNewFile leaves an existing marker untouched.
        File(path, StorageUtil.getFrameworkMarkerFileName()).createNewFile()
    }

    /**
     * 保存框架信息到本地文件
     */
    fun saveFrameworkInfo(context: Context, storeName: String, frameworkInfo: FrameworkInfo) {
        // Keyed by store only, so each install overwrites the info saved for any previous version.
        val path = StorageUtil.getFrameworkInfoPath(context, storeName)
        File(path).writeText(gSon.toJson(frameworkInfo))
    }

    /**
     * 从本地文件读取框架信息
     */
    fun loadFrameworkInfo(context: Context, storeName: String): FrameworkInfo? {
        val dest = StorageUtil.getFrameworkInfoFile(context, storeName)
        // Returns null both when nothing was saved and when the stored JSON cannot be parsed.
        if (!dest.exists()) return null
        return try {
            gSon.fromJson(dest.readText(), FrameworkInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取小程序依赖的框架版本
     * isOfflineWeb 或版本为空时返回 "0.0.0"
     */
    fun resolveFrameworkVersion(
            finApplet: FinApplet,
            context: Context,
            storeName: String
    ): String {
        // Offline web applets always resolve to "0.0.0".
        if (!finApplet.isOfflineWeb) {
            // The applet's own version wins, and the saved info is consulted only when it is null.
            // An empty non-null string therefore skips the saved info and yields "0.0.0".
            val frameworkVersion = finApplet.frameworkVersion
                    ?: loadFrameworkInfo(context, storeName)?.version
            if (!frameworkVersion.isNullOrEmpty()) {
                return frameworkVersion
            }
        }
        return "0.0.0"
    }

    /**
     * 删除框架文件
     */
    fun deleteFramework(context: Context, finAppletStoreName: String, frameworkVersion: String) {
        val frameworkDir = StorageUtil.getFrameworkFile(context, finAppletStoreName, frameworkVersion)
        if (frameworkDir.exists()) frameworkDir.delete()
    }

    /**
     * 检查是否是框架压缩包
     */
    fun isFrameworkArchive(fileName: String, frameworkVersion: String): Boolean {
        // Names not ending in ".zip" are rejected before any comparison.
        if (!fileName.endsWith(".zip")) return false
        val archiveName = "framework-$frameworkVersion.zip"
        // Accepts the exact name or one with a trailing dash suffix. For version 1.2.3,
        // "framework-1.2.3-x.zip" is cut to "framework-1.2.3", and appending ".zip" makes it
        // match.
        return fileName == archiveName || "${fileName.substringBeforeLast("-")}.zip" == archiveName
    }

    /**
     * 安装监听器
     */
    interface InstallListener {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * 框架解压回调
     */
    private class FrameworkInstallCallback(
            private val context: Context,
            private val storeName: String,
            private val frameworkVersion: String,
            private val extractPath: String,
            private val frameworkInfo: FrameworkInfo,
            private val listener: InstallListener?,
            private val archiveFile: File
    ) : UnzipCallback {

        /**
         * The failure message is ignored; the archive is deleted, the listener is notified, and no
         * marker or info is written.
         */
        override fun onFailure(message: String?) {
            archiveFile.delete()
            listener?.onFailure()
        }

        /**
         * Same finishing order as the synchronous path, with the listener told last.
         */
        override fun onSuccess() {
            createFrameworkMarker(context, storeName, frameworkVersion, extractPath)
            saveFrameworkInfo(context, storeName, frameworkInfo)
            listener?.onSuccess()
        }
    }
}
