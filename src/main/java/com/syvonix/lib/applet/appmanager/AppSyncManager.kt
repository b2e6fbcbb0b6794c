/*
 * Brings an applet's extracted files on disk in line with the package described by the host's
 * FinAppInfo, then reports one result on the UI thread. syncApplet runs inside submitTask and
 * takes one of two paths. Split packages gather per-package directories and files. A single
 * package copies an asset zip, takes a stream-load shortcut or unzips. needsDownload compares the
 * incoming package with the FinAppUnzippedInfo record that saveUnzippedInfo wrote after an earlier
 * sync, so unchanged packages are skipped.
 */
package com.syvonix.lib.applet.appmanager

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.ext.isFinishingOrDestroyed
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.ext.submitTask
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.lib.applet.utils.HashUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.UnzipCallback
import com.syvonix.lib.applet.utils.ZipEntryFileUtil
import java.io.File
import java.io.IOException

class AppSyncManager {

    fun syncApplet(host: Host, callback: FinSimpleCallback<Any>) {
        val activity = host.activity
        // Every outcome passes through here: it moves to the UI thread and is dropped if the
        // activity is finishing or destroyed, so callback may never hear back. A failure missing
        // either code or message is reported as -1 with an empty message.
        val resultCallback = { success: Boolean, code: Int?, message: String? ->
            activity.runOnUiThread {
                if (activity.isFinishingOrDestroyed) {
                    return@runOnUiThread
                }
                if (success) {
                    callback.onSuccess(null)
                } else {
                    if (null != code && null != message) {
                        callback.onError(code, message)
                    } else {
                        callback.onError(-1, "")
                    }
                }
            }
        }

        submitTask {
            val finAppInfo = host.finAppInfo
            val appId = finAppInfo.appId ?: ""
            val appType = finAppInfo.appType ?: ""
            val appVersion = finAppInfo.appVersion ?: ""
            val appMd5 = finAppInfo.md5 ?: ""
            val appFtpkgSha256 = finAppInfo.ftpkgSha256 ?: ""
            var appPath = finAppInfo.appPath
            val finAppStoreName = finAppInfo.finStoreConfig.storeName
            val localAssetsApplet = finAppInfo.isLocalAssetsApplet
            val frameworkVersion = finAppInfo.frameworkVersion
            val packages = finAppInfo.packages

            val packageManager = host.appContext.packageManager
            val miniAppSoDir = StorageUtil.getMiniAppSoDir(activity, finAppStoreName, frameworkVersion, appId)
            val tempPath = miniAppSoDir.absolutePath
            if (packageManager.hasPackages()) {
                // 分包
                if (packages.isNullOrEmpty()) {
                    resultCallback(
                        false,
                        13017,
                        activity.getString(R.string.fin_applet_package_json_null).withDefault()
                    )
                    return@submitTask
                }
                val deleteFileList = mutableListOf<File>()
                var hasPackageFinFilePath = false
                // Each package adds the storage subpackage directory and package file; the
                // packageManager directory is added only when it exists, and only that case sets
                // hasPackageFinFilePath.
                packages.forEach {
                    val finFileDir = packageManager.getPackageDir(it.name)
                    if (finFileDir.exists()) {
                        deleteFileList.add(finFileDir)
                        hasPackageFinFilePath = true
                    }
                    val packageDir = StorageUtil.getMiniAppSubpackageDir(
                        activity, finAppStoreName, frameworkVersion, appId, it.name
                    )
                    deleteFileList.add(packageDir)
                    val packageFilePath = StorageUtil.getMiniAppSubpackageFile(
                        activity, finAppStoreName, frameworkVersion, appId, it
                    )
                    deleteFileList.add(packageFilePath)
                }
                // 如果本地缓存有包并且是ftpkg格式同步后的包需要进行新版本检查
                if (packages[0].ftpkgUrl.isNotEmpty() && hasPackageFinFilePath) {
                    AppletCacheChecker.setNeedUpdate(appId, true)
                }
                // Assets-bundled applets skip the change check and hand resultCallback to
                // getLocalAssetsPackages.
                if (localAssetsApplet) {
                    packageManager.getLocalAssetsPackages(packages, resultCallback)
                } else if (needsDownload(
                        activity, appId, appType,
                        appVersion, appMd5, appFtpkgSha256,
                        finAppStoreName, frameworkVersion, true
                    )
                ) {
                    // On a change, the collected entries go to moveFiles with tempPath, and the
                    // record is saved with subpackagesLoad true so a later sync with the same
                    // version, type and hash takes the unchanged branch.
                    FileUtils3.moveFiles(tempPath, deleteFileList)
                    saveUnzippedInfo(
                        activity, appId, appType, appVersion,
                        appMd5, appFtpkgSha256, finAppStoreName, frameworkVersion, true
                    )
                    resultCallback(true, null, null)
                } else {
                    // 包没有变化
                    resultCallback(true, null, null)
                }
            } else {
                // 未分包
                if (finAppInfo.isOfflineWeb && finAppInfo.ftpkgUrl.isNotEmpty()) {
                    AppletCacheChecker.setNeedUpdate(appId, true)
                }
                if (!needsDownload(
                        activity, appId, appType,
                        appVersion, appMd5, appFtpkgSha256,
                        finAppStoreName, frameworkVersion, false
                    )
                ) {
                    resultCallback(true, null, null)
                    return@submitTask
                }
                if (localAssetsApplet) {
                    try {
                        // For appId "demo", the asset "demo.zip" is copied to the applet root
                        // directory plus "demo.zip", and that copy becomes appPath; an IOException
                        // clears appPath, so the blank check below reports 13015.
                        val vAppPath = "$appId.zip"
                        val inputStream = activity.assets.open(vAppPath)
                        val destPath = File(StorageUtil.getMiniAppRootDir(activity, finAppInfo), vAppPath).absolutePath
                        appPath = destPath
                        FileUtils3.writeStreamToFile(inputStream, destPath)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        appPath = null
                    }
                }

                if (appPath.isNullOrBlank()) {
                    resultCallback(
                        false,
                        13015,
                        activity.getString(R.string.fin_applet_path_null).withDefault()
                    )
                    return@submitTask
                }

                val streamDirPath = packageManager.getStreamLoadDir()
                // Stream-loaded applets are not unzipped: the packageManager stream directory must
                // exist (else 10010), then it and the storage stream directory go to moveFiles,
                // and the record is saved with subpackagesLoad false.
                if (AppletCacheChecker.isStreamLoad(appId)) {
                    if (!streamDirPath.exists()) {
                        resultCallback(
                            false,
                            10010,
                            activity.getString(R.string.fat_file_not_exist)
                        )
                        return@submitTask
                    }
                    val deleteFileList = mutableListOf<File>()
                    deleteFileList.add(streamDirPath)
                    val streamFilePath = StorageUtil.getStreamLoadDir(
                        activity, finAppStoreName, frameworkVersion, appId
                    )
                    deleteFileList.add(streamFilePath)
                    FileUtils3.moveFiles(tempPath, deleteFileList)
                    saveUnzippedInfo(
                        activity, appId, appType,
                        appVersion, appMd5, appFtpkgSha256,
                        finAppStoreName, frameworkVersion, false
                    )
                    resultCallback(true, null, null)
                    return@submitTask
                } else {
                    // Otherwise tempPath is deleted first so extraction starts from an empty
                    // directory, and any leftover stream directory is deleted too.
                    FileUtils3.deleteFile(tempPath)
                    if (streamDirPath.exists()) {
                        FileUtils3.deleteFile(streamDirPath.absolutePath)
                    }
                }

                // Progress is called directly on the submitTask thread, not through runOnUiThread:
                // 103 before unzipping and, on success, 104 with the package file's length in
                // bytes as a string.
                callback.onProgress(103, null)
                ZipEntryFileUtil.unzipFile(
                    appPath,
                    tempPath,
                    HashUtils.md5("miniprogram$appId"),
                    null,
                    null,
                    object : UnzipCallback {
                        // No record is saved on failure, so the next sync still treats the package
                        // as changed.
                        override fun onFailure(msg: String?) {
                            FLog.d("FinAppSyncManager", "onFailure : $msg")
                            resultCallback(
                                false,
                                13004,
                                activity.getString(R.string.fin_applet_unzip_failed)
                            )
                        }

                        override fun onSuccess() {
                            FLog.d("FinAppSyncManager", "onSuccess")
                            callback.onProgress(104, File(appPath!!).length().toString())
                            resultCallback(true, null, null)
                            saveUnzippedInfo(
                                activity, appId, appType,
                                appVersion, appMd5, appFtpkgSha256,
                                finAppStoreName, frameworkVersion, false
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Returns false only when a stored record exists, its version, type and split-package flag
     * equal the incoming ones, and either the MD5 or the ftpkg SHA-256 matches. Example: a stored
     * md5 "a" with both SHA-256 values empty, against an incoming md5 "b", gives true; with
     * incoming "a" it gives false. No record gives true. On the split-package path, true leads to
     * moveFiles rather than a download.
     */
    private fun needsDownload(
        context: Context,
        appId: String,
        appType: String,
        appVersion: String,
        appMd5: String,
        appFtpkgSha256: String,
        finAppStoreName: String,
        frameworkVersion: String,
        subpackagesLoad: Boolean
    ): Boolean {
        val finAppUnzippedInfo = StorageUtil.getUnzippedInfo(
            context, finAppStoreName, frameworkVersion, appId
        )
        if (null != finAppUnzippedInfo) {
            // Two empty hashes do not count as a match
            val ftpkgSha256Matched =
                if (finAppUnzippedInfo.appFtpkgSha256.isNullOrEmpty() && appFtpkgSha256.isEmpty()) false
                else finAppUnzippedInfo.appFtpkgSha256 == appFtpkgSha256
            if (finAppUnzippedInfo.appVersion == appVersion &&
                finAppUnzippedInfo.appType == appType &&
                (finAppUnzippedInfo.appMd5 == appMd5 || ftpkgSha256Matched) &&
                finAppUnzippedInfo.subpackagesLoad == subpackagesLoad
            ) {
                return false
            }
        }
        return true
    }

    companion object {

        /**
         * Writes the record that needsDownload later reads for the same store name, framework
         * version and appId. It lives in the companion, so it can be called without an instance;
         * in syncApplet it is called only after files have been moved or unzipped.
         */
        fun saveUnzippedInfo(
            context: Context,
            appId: String,
            appType: String,
            appVersion: String,
            appMd5: String,
            appFtpkgSha256: String,
            finAppStoreName: String,
            frameworkVersion: String,
            subpackagesLoad: Boolean
        ) {
            StorageUtil.saveUnzippedInfo(
                context, finAppStoreName, frameworkVersion, appId, FinAppUnzippedInfo(
                    appId, appType, appVersion, appMd5, appFtpkgSha256, subpackagesLoad
                )
            )
        }

    }

}
