/*
 * Copies a FinApplet record into the shared finAppInfo and launches it once its framework is
 * available. onCreate runs the base setup and then getApplication, which fills finAppInfo and
 * picks a launch path. Offline web applets, and applets whose framework version is already
 * installed for this store, launch at once. Any other applet requests the framework first: it
 * launches from the success callback, or a warning dialog is shown on failure. loadApplet(applet)
 * runs after whichever branch was taken, so it never waits for the launch.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.download.AppletLoader
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.utils.StorageUtil

internal class AppletInfoStage(
    host: Host,
    private val applet: FinApplet,
    finAppletEventCallback: AppletEventCallback
) : AppletLoader(host, finAppletEventCallback) {

    override fun onCreate() {
        super.onCreate()
        getApplication()
    }

    private fun getApplication() {
        copyAppletToInfo()
        // copyAppletToInfo does not set requestType, so this copies in the opposite direction: the
        // applet takes finAppInfo's value before it is handed to loadApplet.
        applet.requestType = finAppInfo.requestType
        if (finAppInfo.isOfflineWeb) {
            launchWithCallback(finAppInfo)
        } else if (StorageUtil.isFrameworkInstalled(
                activity,
                finStoreConfig.storeName,
                applet.frameworkVersion ?: ""
            )
        ) {
            // Reached when the framework for applet.frameworkVersion is already installed under
            // this store's name; a null version is checked as an empty string.
            launchWithCallback(finAppInfo)
        } else {
            // On success the fetched framework info replaces the frameworkInfo copied from the
            // applet and then the launch happens. On failure ApiError turns err and code into a
            // localized code, title and message for the dialog, and no launch follows from this
            // path.
            frameworkManager.requestFrameworkForApplet(
                applet,
                finStoreConfig,
                false,
                finAppInfo.extraData,
                { frameworkInfo ->
                    finAppInfo.frameworkInfo = frameworkInfo
                    launchWithCallback(finAppInfo)
                },
                { err, code ->
                    val error = ApiError.withError(err, code)
                    showWarningDialog(
                        error.getErrorLocalCode(activity),
                        error.getErrorTitle(activity),
                        error.getErrorMsg(activity)
                    )
                }
            )
        }
        loadApplet(applet)
    }


    /**
     * Overwrites every listed finAppInfo field with the applet's value, nulls included. It must
     * run before any branch reads finAppInfo.isOfflineWeb or passes finAppInfo to launchApplet.
     */
    private fun copyAppletToInfo() {
        finAppInfo.apply {
            appId = applet.id
            codeId = applet.codeId
            appType = applet.appletType
            userId = applet.developer
            developerStatus = applet.developerStatus
            appPath = applet.path
            appAvatar = applet.icon
            appDescription = applet.description
            coreDescription = applet.coreDescription
            appTitle = applet.name
            appThumbnail = applet.thumbnail
            appVersion = applet.version
            appVersionDescription = applet.versionDescription
            sequence = applet.sequence
            grayVersion = applet.inGrayRelease
            groupId = applet.groupId
            groupName = applet.groupName
            info = applet.info
            frameworkVersion = applet.frameworkVersion
            frameworkInfo = applet.frameworkInfo
            createdBy = applet.createdBy
            createdTime = applet.createdTime
            md5 = applet.fileMd5
            packages = applet.packages
            wechatLoginInfo = applet.wechatLoginInfo
            appTag = applet.appTag
            privacySettingType = applet.privacySettingType
            projectType = applet.projectType
            packageConfig = applet.packageConfig
            ftpkgSha256 = applet.ftpkgSha256
            ftpkgUrl = applet.ftpkgUrl
            preFetchUrl = applet.preFetchUrl
            backgroundFetchUrl = applet.backgroundFetchUrl
        }
    }

    /**
     * Shared by all launch paths: the callback turns off the loading state without an update and
     * disables navigation.
     */
    private fun launchWithCallback(finAppInfo: FinAppInfo) {
        launchApplet(finAppInfo) {
            hostComponents.setLoadingState(loading = false, withTitle = false) // 关闭loading
            hostComponents.setNavigationEnabled(enabled = false)
        }
    }
}
