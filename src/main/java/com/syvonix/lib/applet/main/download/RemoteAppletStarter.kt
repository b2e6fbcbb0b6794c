/*
 * Starts an applet whose details are fetched from the server by code id. After a network check,
 * the returned fields overwrite the shared finAppInfo; offline web applets then download at once,
 * and others first request a framework. downloadApplet either downloads the package file and calls
 * startApplet and loadApplet, or, when packages are listed, hands off to loadAppletWithHandler.
 * Every failure ends in a dialog.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.ext.replaceAppletText
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import java.io.File

internal class RemoteAppletStarter(host: Host, finAppletEventCallback: AppletEventCallback) : AppletLoader(host, finAppletEventCallback) {
    override fun onCreate2() {
        super.onCreate2()
        getApplication2()
    }

    private fun getApplication2() {
        // Without a connection nothing is requested; a localized no-network warning is shown
        // instead.
        val isNetworkConnected = NetworkUtils.isNetworkConnected(activity2)
        if (!isNetworkConnected) {
            val message = activity2.getString(R.string.fin_applet_network_cannot_connect)
            // 10001: error code for a missing network connection
            showWarningDialog(
                10001, "", message.replaceAppletText(
                    finAppConfig.appletText
                )
            )
            return
        }

        val codeId = finAppInfo.codeId ?: ""
        val appType = finAppInfo.appType ?: ""
        val cryptInfo = finAppInfo.cryptInfo ?: ""
        val appletId = finAppInfo.appId ?: ""
        // appletKey is also read from codeId; it is used when no appId was supplied.
        val appletKey = finAppInfo.codeId ?: ""
        var finalAppletInfoKey = appletId.withDefault(appletKey)
        finAppInfo.appId = finalAppletInfoKey
        eventCallback.recordEvent("get_applet_info_start", true)

        appletInfoManager.getAppletInfo(
            host.isComponent,
            finAppInfo._componentAllowLoadApplet,
            codeId,
            finAppInfo.sequence,
            appType,
            cryptInfo,
            null,
            success@{
                eventCallback.recordEvent("get_applet_info_done", true)
                val finApplet = it
                if (it.id.isNullOrBlank()) {
                    finApplet.id = finalAppletInfoKey
                }
                // finApplet is the same object as it, so a blank server id was just replaced and
                // finalAppletInfoKey keeps its prior value, e.g. 'abc' stays 'abc'.
                finalAppletInfoKey = it.id
                finAppInfo.appId = finalAppletInfoKey
                finAppInfo.codeId = it.codeId.withDefault(appletKey)
                // Each server field overwrites the matching finAppInfo field, discarding
                // caller-set values.
                finAppInfo.userId = it.developer
                finAppInfo.developerStatus = it.developerStatus
                finAppInfo.appAvatar = it.icon
                finAppInfo.appDescription = it.description
                finAppInfo.coreDescription = it.coreDescription
                finAppInfo.appTitle = it.name
                finAppInfo.appThumbnail = it.thumbnail
                finAppInfo.appVersion = it.version
                finAppInfo.appVersionDescription = it.versionDescription
                finAppInfo.sequence = it.sequence
                finAppInfo.grayVersion = it.inGrayRelease
                finAppInfo.groupId = it.groupId
                finAppInfo.groupName = it.groupName
                finAppInfo.info = it.info
                finAppInfo.createdBy = it.createdBy
                finAppInfo.createdTime = it.createdTime
                finAppInfo.md5 = it.fileMd5
                finAppInfo.packages = it.packages
                finAppInfo.wechatLoginInfo = it.wechatLoginInfo
                finAppInfo.appTag = it.appTag
                finAppInfo.privacySettingType = it.privacySettingType
                finAppInfo.projectType = it.projectType
                finAppInfo.packageConfig = it.packageConfig
                finAppInfo.ftpkgUrl = it.ftpkgUrl
                finAppInfo.ftpkgSha256 = it.ftpkgSha256
                finAppInfo.preFetchUrl = it.preFetchUrl
                finAppInfo.backgroundFetchUrl = it.backgroundFetchUrl
                // Only a caller that gave a code id but no appId has the stored id remapped.
                if (appletId.isBlank()) {
                    updateAppletId(appletKey, finalAppletInfoKey)
                }
                // Runs before any download; the download success path calls it again with false
                // once the file path is known.
                prepareAppletInfo(finAppInfo, true)
                // Offline web skips the framework request; downloadApplet substitutes a 0.0.0
                // framework for the null.
                if (finAppInfo.isOfflineWeb) {
                    downloadApplet(finApplet, null)
                } else {
                    // On failure the returned message is shown as both the title and the text of a
                    // warning.
                    frameworkManager.requestFrameworkForApplet(
                            it,
                            finStoreConfig,
                            true,
                            null,
                            {
                                downloadApplet(finApplet, it)
                            }) { msg, errorCode ->
                                showWarningDialog(
                                    errorCode,
                                    msg,
                                    msg
                                )
                            }

                    // Called right after the framework request, not in its success lambda, so it
                    // does not wait on the framework result.
                    if (finApplet.isNeedCrt) {
                        fetchDomainCrts(finApplet.groupId)
                    } else {
                        clearDomainCrts(finApplet.groupId)
                    }
                }

            }, failure@{
                // Fetch failures show the error's localized code, title and message; nothing is
                // downloaded.
                showWarningDialog(it.getErrorLocalCode(activity2), it.getErrorTitle(activity2), it.getErrorMsg(activity2))
            })
    }

    private fun downloadApplet(finApplet: FinApplet, frameworkInfo: FrameworkInfo?) {
        if (finAppInfo.isOfflineWeb) {
            finAppInfo.frameworkInfo = FrameworkInfo(version = "0.0.0")
        } else {
            finAppInfo.frameworkInfo = frameworkInfo
        }
        // finApplet gets the same framework info, including the 0.0.0 version for offline web.
        finApplet.frameworkInfo = finAppInfo.frameworkInfo
        if (finAppInfo.packages.isNullOrEmpty()) {
            eventCallback.recordEvent("download_applet_start", true)
            appletDownloader.downloadAppletFile(
                false,
                finApplet,
                finAppInfo.frameworkVersion,
                object : FinSimpleCallback<File>() {
                    override fun onSuccess(result: File) {
                        // packageSize is the downloaded file's length in bytes.
                        eventCallback.recordEvent("download_applet_done", true, mapOf("packageSize" to result.length()))
                        val file = result
                        finApplet.path = file.absolutePath
                        applyCustomAppletInfo(finApplet)
                        // Read after applyCustomAppletInfo, so appPath takes whatever path
                        // finApplet holds after that call.
                        finAppInfo.appPath = finApplet.path
                        prepareAppletInfo(finAppInfo, false)
                        // startApplet runs before loadApplet, and only after the path and info are
                        // updated.
                        startApplet(finAppInfo)
                        loadApplet(finApplet)
                    }

                    override fun onError(code: Int, msg: String?) {
                        showErrorDialog(code, msg ?: "", msg ?: "")
                    }
                }
            )
        } else {
            // With packages listed no file is downloaded and startApplet is not called here.
            loadAppletWithHandler(finAppInfo, finApplet)
            loadApplet(finApplet)
        }
    }

    companion object
}
