/*
 * Starts an applet over the network. After a connectivity check, it sets up a ParallelAppletGetter
 * with three pieces: a task that fetches applet info, a task that downloads the package, and
 * either a cached framework info or a task that fetches one. It then starts the getter. The info
 * task copies the server's applet metadata into finAppInfo before it passes the FinApplet on. The
 * download and framework tasks report their result through a callback and only then count down the
 * supplied CountDownLatch. When everything is ready, onAppletReady writes the framework info and
 * package path onto both finAppInfo and the FinApplet, then takes either the sub-package path or
 * the whole-package path; failures at each step show a warning or error dialog.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.lifecycle.DownloadResult
import com.syvonix.lib.applet.main.lifecycle.ParallelAppletGetter
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.replaceAppletText
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.utils.StorageUtil
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Network start-up step, driven from onCreate2 once the base class has run its own onCreate2.
 */
internal class NormalDownloadState(host: Host, finAppletEventCallback: AppletEventCallback) :
    AppletLoader(host, finAppletEventCallback) {
    companion object {}

    override fun onCreate2() {
        super.onCreate2()
        // Called only after super.onCreate2(), so the base step's own creation work comes first.
        getApplication2()
    }

    private fun getApplication2() {
        // With no connection nothing is requested: the user sees a warning with local code 10001
        // and an empty title, and the message's applet wording is substituted from finAppConfig's
        // applet text.
        if (!NetworkUtils.isNetworkConnected(activity2)) {
            val msg = activity2.getString(R.string.fin_applet_network_cannot_connect)
            showWarningDialog(
                10001,
                "",
                msg.replaceAppletText(finAppConfig.getAppletText())
            )
        } else {
            // appId and appType go through nullToEmpty before the request; sequence and the
            // gray-version configs are sent as stored.
            val appId = nullToEmpty(finAppInfo.appId)
            val appType = nullToEmpty(finAppInfo.appType)
            val sequence = finAppInfo.sequence
            val grayAppletVersionConfigs = finAppInfo.getGrayAppletVersionConfigs()
            val parallelAppletGetter: ParallelAppletGetter =
                ParallelAppletGetter(host)
                    .setAppletInfoTask(object : ParallelAppletGetter.AppletInfoTask<FinApplet, ApiError>() {
                        override fun run2(
                            onSuccess: (FinApplet) -> Unit,
                            onFailure: (ApiError) -> Unit
                        ) {
                            // The start event here pairs with get_applet_info_done, which fires
                            // only on success.
                            eventCallback.onEvent("get_applet_info_start", true)
                            appletInfoManager.getAppletInfo(
                                host.isComponent,
                                finAppInfo._componentAllowLoadApplet,
                                finAppInfo.isLocalInterfaceApplet(),
                                appId, appType, sequence, null, grayAppletVersionConfigs,
                                finAppInfo.startParams,
                                finAppInfo.extraData,
                                { info ->
                                    FLog.d(
                                        "NormalDownloadState",
                                        "setPreGetAppletInfoTask onSuccess "
                                    )
                                    eventCallback.onEvent("get_applet_info_done", true)
                                    // withDefault keeps the requested appId as the fallback for
                                    // the id returned by the server.
                                    finAppInfo.appId = withDefault(info.id, appId)
                                    // The remaining metadata, sequence included, overwrites the
                                    // local copy field by field, so the download and framework
                                    // steps and the final load all see server values.
                                    finAppInfo.codeId = info.codeId
                                    finAppInfo.userId = info.developer
                                    finAppInfo.developerStatus = info.developerStatus
                                    finAppInfo.appAvatar = info.icon
                                    finAppInfo.appDescription = info.description
                                    finAppInfo.coreDescription = info.coreDescription
                                    finAppInfo.appTitle = info.name
                                    finAppInfo.appThumbnail = info.thumbnail
                                    finAppInfo.appVersion = info.version
                                    finAppInfo.appVersionDescription = info.versionDescription
                                    finAppInfo.sequence = info.sequence
                                    finAppInfo.isGrayVersion = info.inGrayRelease
                                    finAppInfo.groupId = info.groupId
                                    finAppInfo.groupName = info.groupName
                                    finAppInfo.info = info.info
                                    finAppInfo.createdBy = info.createdBy
                                    finAppInfo.createdTime = info.createdTime
                                    finAppInfo.md5 = info.fileMd5
                                    finAppInfo.packages = info.packages
                                    finAppInfo.wechatLoginInfo = info.wechatLoginInfo
                                    finAppInfo.appTag = info.appTag
                                    finAppInfo.privacySettingType = info.privacySettingType
                                    finAppInfo.projectType = info.projectType
                                    finAppInfo.packageConfig = info.packageConfig
                                    finAppInfo.extraData = info.extraData
                                    finAppInfo.ftpkgUrl = info.ftpkgUrl
                                    finAppInfo.ftpkgSha256 = info.ftpkgSha256
                                    finAppInfo.preFetchUrl = info.preFetchUrl
                                    finAppInfo.backgroundFetchUrl = info.backgroundFetchUrl

                                    // First load with the refreshed metadata and flag true, made
                                    // before any package exists; onAppletReady later calls it
                                    // again with false.
                                    loadApplet(finAppInfo, true)
                                    // Domain certificates follow the applet's isNeedCrt flag and
                                    // are keyed by groupId: fetched when needed, cleared
                                    // otherwise.
                                    if (info.isNeedCrt) {
                                        fetchDomainCrts(info.groupId)
                                    } else {
                                        clearDomainCrts(info.groupId)
                                    }
                                    // onSuccess is called last, after finAppInfo has been fully
                                    // updated and the certificate step started.
                                    onSuccess(info)
                                },
                                { mError ->
                                    showWarningDialog(
                                        mError.getErrorLocalCode(activity2),
                                        mError.getErrorTitle(activity2),
                                        mError.getErrorMsg(activity2)
                                    )
                                    // The warning dialog is shown before onFailure, using the
                                    // error's local code, title and message.
                                    onFailure(mError)
                                }
                            )
                        }
                    })
                    .setDownloadTask(object : ParallelAppletGetter.AppletDownloadTask() {
                        override fun downloadApplet(
                            params: FinApplet,
                            appletDownloadResult: ParallelAppletGetter.AppletDownloadCallback,
                            cd: CountDownLatch
                        ) {
                            // The download uses the framework version from the returned applet
                            // info, or an empty string when it has none.
                            appletEngine.downloadApplet(false, params, nullToEmpty(params.frameworkVersion), object : FinSimpleCallback<File>() {
                                override fun onSuccess(file: File) {
                                    // packageSize is the downloaded file's length in bytes.
                                    eventCallback.onEvent(
                                        "download_applet_done",
                                        true,
                                        mapOf("packageSize" to file.length())
                                    )

                                    // A successful download is reported as not sub-packaged,
                                    // together with the file and no error.
                                    val result =
                                        DownloadResult<ParallelAppletGetter.AppletStats?, ApiError>(
                                            ParallelAppletGetter.AppletStats(false, file), null
                                        )
                                    appletDownloadResult.onResult(result)
                                    // The latch is counted down only after onResult, so anything
                                    // waiting on it sees the recorded result.
                                    cd.countDown()
                                }

                                override fun onError(code: Int, message: String?) {
                                    FLog.d(
                                        "NormalDownloadState",
                                        "ParallelGetter.DownloadAppletTask onFailure " + message
                                    )
                                    // A null message gives no ApiError. The dialog then falls back
                                    // to local code 9000 with an empty title and message, and the
                                    // result carries neither stats nor an error.
                                    val error = if (message != null) {
                                        ApiError.withError(message, code)
                                    } else {
                                        null
                                    }
                                    showErrorDialog(
                                        error?.getErrorLocalCode(activity2)
                                            ?: 9000,
                                        nullToEmpty(error?.getErrorTitle(activity2)),
                                        nullToEmpty(error?.getErrorMsg(activity2))
                                    )
                                    val result =
                                        DownloadResult<ParallelAppletGetter.AppletStats?, ApiError>(null, error)
                                    appletDownloadResult.onResult(result)
                                    // The latch is released on failure as well, so a waiter is
                                    // never left blocked by a failed download.
                                    cd.countDown()
                                }
                            })
                            // This start event fires after downloadApplet returns; if that
                            // callback runs synchronously, it follows the done event.
                            eventCallback.onEvent("download_applet_start", true)
                        }
                    })

            // 如果接口配置中配置了框架更新强制开关或者轻应用配置启用了本地接口，则不使用本地，仍然从服务端获取最新版本
            // 否则从本地查询目前已存储的版本
            var frameworkInfo: FrameworkInfo? = null
            // The local framework cache is read only when neither a forced update nor
            // local-interface mode is on.
            var isNewestVersion = false
            if (!(finAppInfo.isForceUpdate || finAppInfo.isLocalInterfaceApplet())) {
                val storeName: String = finStoreConfig5.getStoreName()
                val frameworkInfoFile = StorageUtil.getFrameworkInfoFile(activity2, storeName)
                // If the file is missing, nothing changes: frameworkInfo stays null and the
                // framework is fetched.
                if (frameworkInfoFile.exists()) {
                    try {
                        // A read or JSON failure is printed and swallowed. frameworkInfo is left
                        // null, or isNewestVersion is left false, and both cases fall through to a
                        // network fetch.
                        val string = frameworkInfoFile.readText()
                        frameworkInfo =
                            getGSon().fromJson<FrameworkInfo>(string, FrameworkInfo::class.java)
                        isNewestVersion =
                            StorageUtil.isNewestFrameworkVersion(activity2, storeName, frameworkInfo.version)
                    } catch (t: Exception) {
                        t.printStackTrace()
                    }
                }
            }

            // Cached info is used only when it was read and reported as the newest version. For
            // example, a cached file whose version is not the newest still runs the FrameworkTask
            // below.
            if (!finAppInfo.isForceUpdate && frameworkInfo != null && isNewestVersion) {
                parallelAppletGetter.setFrameworkInfo(frameworkInfo)
            } else {
                parallelAppletGetter.setFrameworkTask(object :
                    ParallelAppletGetter.FrameworkTask<FinApplet>() {
                    override fun executeTask(
                        params: FinApplet,
                        frameworkCallback: ParallelAppletGetter.FrameworkCallback,
                        cd: CountDownLatch
                    ) {
                        // The fetch takes the applet info produced by the info task as its params,
                        // along with finStoreConfig5, the flag true and finAppInfo.extraData.
                        frameworkManager.fetchFrameworkInfo(
                            params,
                            finStoreConfig5, true,
                            finAppInfo.extraData,
                            {
                                // The fetched info is stored on finAppInfo at once; onAppletReady
                                // later overwrites it with whatever info the getter delivers.
                                finAppInfo.frameworkInfo = it
                                // This result carries the fetched info and no error.
                                val result =
                                    DownloadResult<FrameworkInfo?, ApiError>(it, null)

                                frameworkCallback.onSuccess(result)
                                // The countdown comes after the callback, so the result is
                                // recorded before the latch is released.
                                cd.countDown()
                            },
                            { failureInfo: String, code: Int ->
                                val error = ApiError.withError(failureInfo, code)
                                // The fetch failure is shown as a warning, built from failureInfo
                                // and code through ApiError.withError.
                                showWarningDialog(
                                    error.getErrorLocalCode(activity2),
                                    error.getErrorTitle(activity2),
                                    error.getErrorMsg(activity2)
                                )
                                // This result carries the error and no framework info.
                                val result =
                                    DownloadResult<FrameworkInfo?, ApiError>(null, error)
                                frameworkCallback.onFailure(result)
                                // The latch is released on failure too, after the callback has
                                // been called.
                                cd.countDown()
                            })
                    }
                })
            }

            // The listener receives a single outcome: ready, framework failure or download
            // failure.
            parallelAppletGetter.start(object : ParallelAppletGetter.ResultListener {
                override fun onAppletReady(
                    applet: FinApplet,
                    info: FrameworkInfo?,
                    stats: ParallelAppletGetter.AppletStats
                ) {
                    // Offline web applets get a fixed framework version of 0.0.0 in place of the
                    // delivered info.
                    if (finAppInfo.isOfflineWeb) {
                        finAppInfo.frameworkInfo = FrameworkInfo(version = "0.0.0")
                    } else {
                        finAppInfo.frameworkInfo = info
                    }

                    // After this line, the applet and finAppInfo share the same FrameworkInfo
                    // reference.
                    applet.frameworkInfo = finAppInfo.frameworkInfo
                    // The path is written only when a file is present; otherwise applet.path and
                    // finAppInfo.appPath keep their earlier values.
                    if (stats.file != null) {
                        applet.path = stats.file.absolutePath
                        finAppInfo.appPath = applet.path
                    }

                    // Sub-packaged applets go to loadAppletWithHandler. Whole packages get custom
                    // info applied, a second loadApplet with flag false, and then startApplet, in
                    // that order.
                    if (stats.isSubPackaged) {
                        loadAppletWithHandler(finAppInfo, applet)
                    } else {
                        applyCustomAppletInfo(applet)
                        loadApplet(finAppInfo, false)
                        startApplet(finAppInfo)
                    }
                    // Runs after either branch, passing the FinApplet itself.
                    loadApplet(applet)
                }

                // A framework failure is logged and shown as a warning dialog.
                override fun onFrameworkInfoFailed(apiError: ApiError) {
                    FLog.d("NormalDownloadState", "onGetFrameworkException " + apiError)
                    showWarningDialog(
                        apiError.getErrorLocalCode(activity2),
                        apiError.getErrorTitle(activity2),
                        apiError.getErrorMsg(activity2)
                    )
                }

                // A download failure is shown with showErrorDialog rather than the warning dialog
                // used for framework failures.
                override fun onDownloadFailed(apiError: ApiError) {
                    FLog.d("NormalDownloadState", "onGetAppletException " + apiError)
                    showErrorDialog(
                        apiError.getErrorLocalCode(activity2),
                        apiError.getErrorTitle(activity2),
                        apiError.getErrorMsg(activity2)
                    )
                }
            })
        }
    }
}
