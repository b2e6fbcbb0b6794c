/*
 * Opens an applet that is already stored on the device, then asks the server whether a newer copy
 * exists and fetches it when needed. After creation it waits 1.5 s on the main handler and
 * requests applet info, either by version or by code. AppletInfoHandler compares the remote record
 * with the local one to decide whether to update, launches the applet either way, and then either
 * downloads directly (offline web) or goes through framework info to FrameworkInfoHandler and
 * PreDownloadCallback. Every step writes into the same localApplet record, which is persisted
 * through saveApplet only on an update path.
 */
package com.syvonix.lib.applet.main.download

import android.text.TextUtils
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.framework.FrameworkInstaller
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.ext.containsNumber
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File

/**
 * local is the stored applet record that the whole update check compares against and writes into.
 */
internal class CheckUpdateState(host: Host, local: FinApplet, finAppletEventCallback: AppletEventCallback) :
    AppletLoader(host, finAppletEventCallback) {

    /**
     * This same instance is shared with all nested handlers, so any field they set here is what
     * saveApplet later persists.
     */
    private val localApplet: FinApplet = local

    /**
     * The request type is copied onto localApplet before the delayed request, because localApplet
     * is passed into fetchAppletVersion. Both handlers hold this state, so the success and error
     * results route back to its private methods.
     */
    private fun getApplication2() {
        FLog.d(TAG, "checkUpdate start")
        localApplet.requestType = finAppInfo.requestType
        ThreadUtils.getMainHandler().postDelayed({
            requestApplet(AppletInfoHandler(this), ApiErrorHandler(this))
        }, 1500)
    }

    /**
     * The version lookup is used only for release or review app types, or for local-interface
     * applets. Every other type is fetched by codeId with cryptInfo. A null appType, codeId or
     * cryptInfo is passed on as an empty string.
     */
    private fun requestApplet(onSuccess: (FinApplet) -> Unit, onError: (ApiError) -> Unit) {
        val appType = finAppInfo.appType ?: ""
        if (FinAppletType.RELEASE.value == appType
            || FinAppletType.REVIEW.value == appType
            || finAppInfo.isLocalInterfaceApplet
        ) {
            appletInfoManager.fetchAppletVersion(host.isComponent,
                finAppInfo._componentAllowLoadApplet,
                finAppInfo.isLocalInterfaceApplet,
                finAppInfo.appId ?: "",
                appType,
                finAppInfo.sequence,
                localApplet,
                finAppInfo.grayAppletVersionConfigs,
                finAppInfo.startParams,
                finAppInfo.extraData,
                onSuccess,
                onError)
        } else {
            appletInfoManager.fetchAppletByCode(host.isComponent,
                finAppInfo._componentAllowLoadApplet,
                finAppInfo.codeId ?: "",
                finAppInfo.sequence,
                appType,
                finAppInfo.cryptInfo ?: "",
                null,
                onSuccess,
                onError)
        }
    }

    /**
     * The base setup in super.onCreate2 runs before the update request is scheduled.
     */
    override fun onCreate2() {
        super.onCreate2()
        getApplication2()
    }

    /**
     * isUpdate is not used to launch; it is only handed to hostComponents.setLoaded inside the
     * callback given to launchApplet.
     */
    private fun loadAndNotify(info: FinAppInfo, isUpdate: Boolean) {
        launchApplet(info) {
            hostComponents.setLoaded(true, isUpdate)
        }
    }

    /**
     * Downloads the whole package (no subpackages). The offline-web path passes a null
     * frameworkInfo, so the version becomes an empty string.
     */
    private fun downloadApplet(applet: FinApplet, frameworkInfo: FrameworkInfo?) {
        eventCallback.onEvent("download_applet_start", false)

        val version = frameworkInfo?.version ?: ""
        appletEngine.downloadApplet(true, applet, version, object : FinSimpleCallback<File>() {
            override fun onSuccess(result: File) {
                eventCallback.onEvent(
                    "download_applet_done",
                    false,
                    mapOf(Pair("packageSize", result.length()))
                )
                FLog.d(TAG, "startAppThenCheckUpdate downloadApplet onSuccess")
                // The cache flag is only touched for non-offline-web applets: true when the remote
                // record has an ftpkgUrl, false otherwise.
                if (!finAppInfo.isOfflineWeb) {
                    if (!TextUtils.isEmpty(applet.ftpkgUrl)) {
                        AppletCacheChecker.updateCacheFlag(finAppInfo.appId, true)
                    } else {
                        AppletCacheChecker.updateCacheFlag(finAppInfo.appId, false)
                    }
                }
                // isUpdate is true here, so the merged localApplet is saved after the applet
                // starts.
                applyDownloadedApplet(applet, result, frameworkInfo, true)
            }

            // A null message becomes empty. Framework info is still recorded before the error
            // dialog appears.
            override fun onError(code: Int, msg: String?) {
                handleFrameworkError(code, msg ?: "", frameworkInfo)
            }
        })
    }

    /**
     * Merges a fetched applet into localApplet, starts the app, and saves only when isUpdate is
     * true. A null file keeps the applet's existing path, and a null frameworkInfo keeps its
     * existing framework info.
     */
    private fun applyDownloadedApplet(
        applet: FinApplet,
        file: File?,
        frameworkInfo: FrameworkInfo?,
        isUpdate: Boolean
    ) {
        if (frameworkInfo != null) {
            applet.frameworkInfo = frameworkInfo
        }
        applet.timeLastUsed = System.currentTimeMillis()
        if (file != null) {
            applet.path = file.absolutePath
        }
        updateLocalApplet(applet)
        // startApplet runs before saveApplet, so the app starts even if the record has not been
        // written yet.
        startApplet(finAppInfo)
        if (isUpdate) {
            saveApplet(localApplet)
        }
    }

    /**
     * 更新小程序到本地
     */
    private fun updateLocalApplet(applet: FinApplet) {
        // Copies server metadata field by field onto the stored record, so the record object
        // itself is kept and only its values change.
        localApplet.requestType = applet.requestType
        localApplet.id = applet.id
        localApplet.description = applet.description
        localApplet.coreDescription = applet.coreDescription
        localApplet.appletType = applet.appletType
        localApplet.developer = applet.developer
        localApplet.developerStatus = applet.developerStatus
        localApplet.groupId = applet.groupId
        localApplet.groupName = applet.groupName
        localApplet.icon = applet.icon
        localApplet.info = applet.info
        localApplet.name = applet.name
        localApplet.thumbnail = applet.thumbnail
        localApplet.timeLastUsed = applet.timeLastUsed
        localApplet.url = applet.url
        localApplet.timeLastUsed = System.currentTimeMillis()
        localApplet.version = applet.version
        localApplet.versionDescription = applet.versionDescription
        localApplet.sequence = applet.sequence

        // A null MD5 is stored as empty, which matches the null-to-empty defaulting used in the
        // update comparison.
        localApplet.fileMd5 = applet.fileMd5 ?: ""
        localApplet.apiUrl = applet.apiUrl

        // Offline-web records keep their own framework info and never take it from the fetched
        // applet.
        if (!localApplet.isOfflineWeb) {
            localApplet.frameworkInfo = applet.frameworkInfo
        }
        localApplet.inGrayRelease = applet.inGrayRelease
        localApplet.path = applet.path
        localApplet.isNeedCrt = applet.isNeedCrt
        localApplet.packages = applet.packages
        localApplet.createdBy = applet.createdBy
        localApplet.createdTime = applet.createdTime
        localApplet.wechatLoginInfo = applet.wechatLoginInfo
        localApplet.appTag = applet.appTag
        localApplet.privacySettingType = applet.privacySettingType
        localApplet.projectType = applet.projectType
        localApplet.packageConfig = applet.packageConfig
        localApplet.extraData = applet.extraData
        localApplet.ftpkgSha256 = applet.ftpkgSha256
        localApplet.ftpkgUrl = applet.ftpkgUrl
        localApplet.preFetchUrl = applet.preFetchUrl
        localApplet.backgroundFetchUrl = applet.backgroundFetchUrl

        // The hashcode is overwritten only when the server sent a non-empty one, so an older value
        // survives a blank response.
        if (!applet.hashcode.isNullOrEmpty()) {
            localApplet.hashcode = applet.hashcode
        }

        // Runs after every field is copied, so it sees the final merged values.
        applyCustomAppletInfo(localApplet)
    }

    /**
     * Only a digest change counts: a version change with the same downMd5 and ftpkgSha256 leaves
     * the stored framework info in place.
     */
    private fun updateFrameworkInfo(frameworkInfo: FrameworkInfo) {
        // 框架的MD5或SHA256变化时，更新本地小程序的框架信息
        val old = localApplet.frameworkInfo
        if (old == null || old.downMd5 != frameworkInfo.downMd5 ||
            old.ftpkgSha256 != frameworkInfo.ftpkgSha256
        ) {
            localApplet.frameworkInfo = frameworkInfo
            applyCustomAppletInfo(localApplet)
        }
    }

    /**
     * Any known framework info is recorded first, then the same text is used as both the dialog
     * title and the message.
     */
    private fun handleFrameworkError(code: Int, msg: String, frameworkInfo: FrameworkInfo?) {
        if (frameworkInfo != null) {
            updateFrameworkInfo(frameworkInfo)
        }
        showErrorDialog(code, msg, msg)
    }

    /**
     * Besides starting the app through the host, this marks hostComponents as loading.
     */
    override fun startApplet(finAppInfo: FinAppInfo) {
        host.startApp(finAppInfo)
        hostComponents.setLoading(true)
    }

    /**
     * Both dialog and alert pass true as their first argument to hostComponents.
     */
    override fun showErrorDialog(code: Int, title: String, msg: String) {
        hostComponents.showDialog(true, code, title, msg)
    }

    private fun showAlert(code: Int, title: String, msg: String) {
        hostComponents.showAlert(true, code, title, msg)
    }

    /**
     * Success callback for the applet-info request. It holds the owner so it can reach the private
     * state and methods of CheckUpdateState.
     */
    private class AppletInfoHandler(private val owner: CheckUpdateState) : (FinApplet) -> Unit {

        override fun invoke(applet: FinApplet) {
            onAppletInfoLoaded(applet)
        }

        private fun onAppletInfoLoaded(applet: FinApplet) {
            FLog.d(TAG, "startAppThenCheckUpdate getAppletInfo onSuccess")
            owner.eventCallback.onEvent("get_applet_info_done", false)
            // These six fields are copied to both finAppInfo and localApplet before the
            // comparison, so even a launch without an update uses the fresh values.
            owner.finAppInfo.info = applet.info
            owner.finAppInfo.privacySettingType = applet.privacySettingType
            owner.finAppInfo.wechatLoginInfo = applet.wechatLoginInfo
            owner.finAppInfo.backgroundFetchUrl = applet.backgroundFetchUrl
            owner.finAppInfo.preFetchUrl = applet.preFetchUrl
            owner.finAppInfo.appTag = applet.appTag
            owner.localApplet.info = applet.info
            owner.localApplet.privacySettingType = applet.privacySettingType
            owner.localApplet.wechatLoginInfo = applet.wechatLoginInfo
            owner.localApplet.backgroundFetchUrl = applet.backgroundFetchUrl
            owner.localApplet.preFetchUrl = applet.preFetchUrl
            owner.localApplet.appTag = applet.appTag
            owner.applyCustomAppletInfo(owner.localApplet)
            val pkgs = applet.packages
            val pkgsLocal = owner.localApplet.packages
            // 比较远端与本地小程序，判断是否需要更新
            val shouldUpdate = if (pkgsLocal.isNullOrEmpty()) {
                // Local record has no subpackages. Remote subpackages, a version change or a
                // sequence change forces an update. For a cached applet, a change in either
                // digest also forces an update.
                if (AppletCacheChecker.isCached(owner.finAppInfo.appId)) {
                    !pkgs.isNullOrEmpty() || owner.localApplet.version != applet.version
                        || owner.localApplet.sequence != applet.sequence
                        || ((owner.localApplet.ftpkgSha256 ?: "") != (applet.ftpkgSha256 ?: "")
                        || (owner.localApplet.fileMd5 ?: "") != applet.fileMd5)
                } else {
                    // Uncached, with no local subpackages: an update is also forced when the
                    // stored MD5 differs from the remote MD5, or from the MD5 recomputed from the
                    // file at localApplet.path.
                    !pkgs.isNullOrEmpty() || owner.localApplet.version != applet.version
                        || owner.localApplet.sequence != applet.sequence || (owner.localApplet.fileMd5 ?: "") != applet.fileMd5
                        || owner.localApplet.fileMd5 != FileUtils3.getFileMd5(File(owner.localApplet.path))
                }
            } else {
                // Local record has subpackages. A remote record without any forces an update.
                // Otherwise each remote package is matched by name; a missing local match yields
                // null, which differs from any non-null remote SHA256.
                if (AppletCacheChecker.isCached(owner.finAppInfo.appId)) {
                    pkgs.isNullOrEmpty() || owner.localApplet.version != applet.version
                        || owner.localApplet.sequence != applet.sequence || (owner.localApplet.fileMd5 ?: "") != applet.fileMd5
                        || pkgs.any { pkg ->
                        pkg.ftpkgSha256 != pkgsLocal.firstOrNull { it.name == pkg.name }?.ftpkgSha256
                    }
                } else {
                    // Same as the cached case, but each subpackage is compared by fileMd5 instead
                    // of ftpkgSha256.
                    pkgs.isNullOrEmpty() || owner.localApplet.version != applet.version
                        || owner.localApplet.sequence != applet.sequence || (owner.localApplet.fileMd5 ?: "") != applet.fileMd5
                        || pkgs.any { pkg ->
                        pkg.fileMd5 != pkgsLocal.firstOrNull { it.name == pkg.name }?.fileMd5
                    }
                }
            }
            // When an update follows, the hashcode arrives through updateLocalApplet instead, so
            // it is only adopted here when nothing will be downloaded.
            if (!applet.hashcode.isNullOrEmpty() && !shouldUpdate) {
                owner.localApplet.hashcode = applet.hashcode
            }

            // The applet is launched before any download starts; the flag only tells
            // hostComponents whether an update is pending.
            if (shouldUpdate) {
                owner.loadAndNotify(owner.finAppInfo, true)
            } else {
                FLog.d(TAG, "The applet already exists, it does not need to be updated")
                owner.loadAndNotify(owner.finAppInfo, false)
            }

            // Offline web skips the framework. With no subpackages the whole package is
            // downloaded; with subpackages the record is merged directly with no file and no
            // framework, and saved.
            if (owner.finAppInfo.isOfflineWeb) {
                if (shouldUpdate) {
                    if (pkgs.isNullOrEmpty()) {
                        owner.downloadApplet(applet, null)
                    } else {
                        owner.applyDownloadedApplet(applet, null, null, true)
                    }
                }
                // Domain certificates are fetched or cleared for the group whether or not an
                // update happened.
                if (applet.isNeedCrt) {
                    owner.fetchDomainCrts(applet.groupId)
                } else {
                    owner.clearDomainCrts(applet.groupId);
                }
            } else {
                val frameworkInfo = owner.finAppInfo.frameworkInfo
                // File.length is 0 for both a missing and an empty file. In either case the file,
                // the installed framework for that version and the store directory are removed, so
                // they are not reused.
                if (!frameworkInfo?.ftpkgUrl.isNullOrEmpty()) {
                    val srcFile =
                        StorageUtil.getFrameworkFile(
                            owner.activity2,
                            owner.finStoreConfig.storeName,
                            owner.finAppInfo.frameworkInfo.version
                        )
                    // 框架文件为空时，删除框架文件、框架缓存及存储目录
                    if (srcFile.length() <= 0L) {
                        srcFile.delete()
                        FrameworkInstaller.deleteFramework(
                            owner.activity2,
                            owner.finStoreConfig.storeName,
                            owner.finAppInfo.frameworkInfo.version
                        )
                        val storeDir =
                            StorageUtil.getStoreDir(owner.activity2, owner.finStoreConfig.storeName)
                        storeDir.delete()
                    }
                }
                // Success goes to FrameworkInfoHandler with the update decision already made.
                // Failure is only logged, and the launched app keeps its current package.
                owner.frameworkManager.requestFrameworkForApplet(applet,
                    owner.finStoreConfig,
                    false,
                    owner.finAppInfo.extraData,
                    FrameworkInfoHandler(owner, shouldUpdate, applet),
                    FailureLogger
                )
            }
        }

        /**
         * Runs once framework info arrives and carries the shouldUpdate result and the remote
         * applet from the applet-info step.
         */
        private class FrameworkInfoHandler(
            private val owner: CheckUpdateState,
            private val shouldUpdate: Boolean,
            private val applet: FinApplet
        ) : (FrameworkInfo) -> Unit {

            override fun invoke(frameworkInfo: FrameworkInfo) {
                handleFrameworkInfo(frameworkInfo)
            }

            private fun handleFrameworkInfo(frameworkInfo: FrameworkInfo) {

                // Fills finAppInfo.frameworkInfo only if it is still null; an existing value is
                // never replaced here.
                if (owner.finAppInfo.frameworkInfo == null) {
                    owner.finAppInfo.frameworkInfo = frameworkInfo
                }

                val frameworkVersion = frameworkInfo.version
                // Without subpackages the whole package is downloaded. With subpackages they go
                // through loadAppletPackage, and PreDownloadCallback merges the record afterwards.
                if (shouldUpdate) {
                    val pkgs = applet.packages
                    if (pkgs.isNullOrEmpty()) {
                        owner.downloadApplet(applet, frameworkInfo)
                    } else {
                        owner.loadAppletPackage(true,
                            frameworkVersion,
                            applet,
                            owner.finAppInfo.startParams,
                            PreDownloadCallback(owner, applet, frameworkInfo)
                        )
                    }
                } else {
                    // Runs only without an update, when the stored framework version differs and
                    // the applet is cached. It iterates finAppInfo.packages, not the remote list,
                    // and writes each file to appletDir/name plus SUFFIX.
                    if (owner.localApplet.frameworkVersion != frameworkInfo.version && AppletCacheChecker.isCached(owner.finAppInfo.appId)) {
                        // 框架版本变化时，将已有的子包复制到新框架版本的小程序目录
                        for (pkgInfo in owner.finAppInfo.packages) {
                            val pkgFile =
                                owner.finContext.packageManager.getPackageFile(pkgInfo)
                            // A subpackage whose file does not exist is skipped silently.
                            if (pkgFile.exists()) {
                                val appletDir = StorageUtil.getAppletDir(
                                    owner.activity2,
                                    owner.localApplet.finStoreName,
                                    frameworkInfo.version,
                                    owner.finAppInfo.appId
                                )
                                val toFilePath =
                                    appletDir.absolutePath + File.separator + pkgInfo.name + StorageUtil.SUFFIX
                                FileUtils3.copyFile(pkgFile.absolutePath, toFilePath)
                            }
                        }
                    }
                    // On the no-update path, only the framework digests can change the stored
                    // record.
                    owner.updateFrameworkInfo(frameworkInfo)
                }
                // As on the offline-web path, the certificate step runs for every outcome of the
                // framework branch.
                if (applet.isNeedCrt) {
                    owner.fetchDomainCrts(applet.groupId)
                } else {
                    owner.clearDomainCrts(applet.groupId);
                }
            }

            /**
             * Merges after subpackages load. isUpdate is true, so saveApplet is called from this
             * path.
             */
            private class PreDownloadCallback(
                private val owner: CheckUpdateState,
                private val applet: FinApplet,
                private val frameworkInfo: FrameworkInfo,
            ) : FinSimpleCallback<File>() {

                override fun onSuccess(data: File) {
                    FLog.d(TAG, "Pre downloadSubpackages onSuccess")
                    owner.applyDownloadedApplet(applet, null, frameworkInfo, true)
                    owner.updateFrameworkInfo(frameworkInfo)
                }

                /**
                 * A null message becomes empty, and the framework info is still recorded before
                 * the dialog is shown.
                 */
                override fun onError(code: Int, msg: String?) {
                    FLog.d(TAG, "Pre downloadSubpackages onError $code, $msg")
                    owner.handleFrameworkError(code, msg ?: "", frameworkInfo)
                }
            }

        }

        /**
         * Failure callback for fetchApplet; it receives the message first and the code second.
         */
        private object FailureLogger : (String, Int) -> Unit {

            override fun invoke(msg: String, code: Int) {
                logFrameworkFailure(msg, code)
            }

            private fun logFrameworkFailure(message: String, code: Int) {
                FLog.d(TAG, "getFramework failed : $message $code")
            }
        }
    }

    /**
     * Error callback for the applet-info request. It never calls loadAndNotify, so on this path
     * the applet is not launched from here.
     */
    private class ApiErrorHandler(private val owner: CheckUpdateState) : (ApiError) -> Unit {

        override fun invoke(error: ApiError) {
            onAppletInfoError(error)
        }

        private fun onAppletInfoError(error: ApiError) {
            FLog.e(TAG, "startAppThenCheckUpdate getAppletInfo error : ${error.error}")
            val errorCode = error.getErrorLocalCode(owner.activity2)
            // An alert appears only when the localized code needs one and the raw errorCode
            // contains 4 or 5; otherwise the error is only logged.
            if (ApiError.isNeedAlert(errorCode)) {
                if (error.errorCode.containsNumber(4) || error.errorCode.containsNumber(5)) {
                    owner.showAlert(
                        errorCode,
                        error.getErrorTitle(owner.activity2),
                        error.getErrorMsg(owner.activity2)
                    )
                }
            }
        }

    }

    companion object {
        /**
         * Shared log tag for this class and its nested handlers.
         */
        private const val TAG = "CheckUpdateState"
    }

}
