/*
 * Decides, on every start, retry and reload, whether a mini-program opens from its stored copy or
 * must be downloaded again, and hands that choice to the host's loader. The normal path and the
 * crypt/direct path both look up the stored record first and copy its framework version and info
 * into the shared app info. They then test whether an update is forced and whether the package
 * files are on disk. A cache hit goes through launchApplet, which checks the project type, may
 * show the host's custom content and loads the cached copy. A miss calls one of the loader's
 * download methods.
 */
package com.syvonix.lib.applet.main.lifecycle

import android.app.Activity
import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.appmanager.AppletInfoLoader
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.utils.StorageUtil

class AppletLoadController(
    private val activity: Activity,
    private val host: Host,
    private val finAppletEventCallback: AppletEventCallback
) : AppletLifecycle {

    /**
     * Read once at construction and then changed by the load paths, so later loader calls see the
     * stored record's framework version and info.
     */
    private val appInfo = host.finAppInfo

    /**
     * Clears the host's loading state and, for an AppHost, makes the capsule's close button
     * follow the transition setting. It then turns off the loading indicator and
     * navigation; stopLoading relies on this.
     */
    override fun resetLoader() {
        host.resetLoading()

        (host as? AppHost)?.apply {
            // The loading screen's capsule: no "more" button, the close button unless the host
            // app hides it during transitions.
            capsuleView.updateButtons(false, !isTransitionCloseButtonHidden())
        }

        appletHost.setLoadingState(false, false)
        appletHost.setNavigationEnabled(false)
    }

    override fun startNormalLoad() {
        loadNormalDownloadApplet()
    }

    override fun startCryptLoad() {
        loadCryptApplet()
    }

    private fun loadCryptApplet() {
        // Only the crypt entry points record a load start here; loadFromEntry goes to the shared
        // path without it.
        AppletCacheChecker.onLoadStart(appInfo.appId)
        loadCryptOrDirectDownloadApplet(true)
    }

    private fun loadCryptOrDirectDownloadApplet(crypt: Boolean) {
        val lastApplet = appletStore.findApplet(appInfo.appId, appInfo.appType)

        // This copy must happen before isPackageMissing, because the unzipped-package lookup there
        // reads finAppInfo.frameworkVersion.
        lastApplet?.let {
            appInfo.frameworkVersion = it.frameworkVersion
            appInfo.frameworkInfo = it.frameworkInfo
        }

        // Any one of the three conditions forces a download; crypt picks the encrypted download,
        // otherwise the direct one.
        if (lastApplet == null || lastApplet.needsUpdate(appInfo) || lastApplet.isPackageMissing(activity, appInfo)) {
            FLog.d(TAG, "loadCryptOrDirectDownloadApplet, crypt:$crypt, load without cache")
            if (crypt) {
                appletLoader.downloadCryptApplet(finAppletEventCallback)
            } else {
                appletLoader.downloadDirectApplet(finAppletEventCallback)
            }
        } else {
            FLog.d(TAG, "loadCryptOrDirectDownloadApplet, crypt:$crypt, load whit cache")
            launchApplet(lastApplet, appInfo)
        }

    }

    /**
     * A forced update always wins, and local-interface applets otherwise never update. Debug types
     * compare only the sequence, trial and development types compare codeId, and every other type
     * returns false. For example, TEMPORARY with stored sequence 3 and requested 4 gives true.
     */
    private fun FinApplet.needsUpdate(finAppInfo: FinAppInfo): Boolean {
        if (finAppInfo.isForceUpdate) {
            return true
        }

        if (finAppInfo.isLocalInterfaceApplet) {
            //接口接入的小程序直接使用之前安装的小程序
            return false
        }

        val isDebugMode = finAppInfo.appType == FinAppletType.TEMPORARY.value
                || finAppInfo.appType == FinAppletType.REMOTE_DEBUG.value
                || finAppInfo.appType == FinAppletType.REVIEW.value

        val isApp = finAppInfo.appType == FinAppletType.TRIAL.value
                || finAppInfo.appType == FinAppletType.DEVELOPMENT.value

        val updateAtStartUp = if (isDebugMode) {
            //调试模式只判断顺序号
            finAppInfo.sequence != sequence
        } else {
            false
        }

        return updateAtStartUp || (isApp && finAppInfo.codeId != codeId)
    }

    private fun launchApplet(applet: FinApplet, appInfo: FinAppInfo) {
        // A wrong project type stops the launch with error 11013 and withBack false, before
        // anything is made visible.
        if (AppletInfoLoader.isWrongProjectType(host.isComponent, appInfo._componentAllowLoadApplet, applet)) {
            appletLoader.onLoadError(
                com.syvonix.lib.applet.model.Error(
                    11013, "", activity.getString(
                        R.string.fat_incorrect_project_type, applet.projectType
                    )
                ), withBack = false
            )
            return
        }

        // The custom-content check uses info converted from the stored applet, which shadows the
        // parameter, and the content is shown on the UI thread. Loading goes on either way.
        FinAppProcessClient.getAppletLoadingCallback()?.apply {
            val appInfo = applet.toFinAppInfo()
            if (shouldShowCustomContent(appInfo)) {
                activity.runOnUiThread {
                    showCustomContent(
                        appInfo,
                        activity,
                        FinAppProcessClient.AppletCustomContentHandler()
                    )
                }
            }
        }

        appletHost.setVisible(true)
        appletLoader.loadCachedApplet(applet, finAppletEventCallback)
    }

    override fun stopLoading() {
        resetLoader()
    }

    override fun loadFromEntry() {
        // An applet named only by its id (its info holds no package) is fetched from its store
        // (the normal download). Otherwise the entry path uses the crypt download when the app
        // comes from the manager or the host is a component, else the direct download.
        if (!appInfo.isFromManager && !host.isComponent && appInfo.ftpkgUrl.isNullOrEmpty() && appInfo.packages.isNullOrEmpty()) {
            loadNormalDownloadApplet()
            return
        }
        loadCryptOrDirectDownloadApplet(appInfo.isFromManager || host.isComponent)
    }

    private fun loadNormalDownloadApplet() {
        AppletCacheChecker.onLoadStart(appInfo.appId)
        // If a cached version exists and does not need to be updated, open it directly
        val lastApplet = appletStore.findApplet(appInfo.appId, appInfo.appType)
        lastApplet?.let {
            appInfo.frameworkVersion = it.frameworkVersion
            appInfo.frameworkInfo = it.frameworkInfo
        }

        if (lastApplet != null &&
            !lastApplet.needsUpdate(appInfo) && !lastApplet.isPackageMissing(activity, appInfo)
        ) {
            FLog.d(TAG, "loadNormalDownloadApplet, load with cache")

            val mFileManager = host.runtime().packageManager
            var hasApplet = false
            // hasApplet only feeds the cache-hit statistics, and launchApplet runs whether it is
            // true or not. With subpackages, one existing subpackage file is enough; if the first
            // package has no URL, hasApplet stays false.
            if (lastApplet.packages.isNullOrEmpty()) {
                if (lastApplet.ftpkgUrl.isNotEmpty()) {
                    hasApplet = mFileManager.getPackageFile(lastApplet).exists()
                }
            } else if (lastApplet.packages.first().ftpkgUrl.isNotEmpty()) {
                //分包
                hasApplet = lastApplet.packages.any {
                    mFileManager.getPackageFile(it).exists()
                }
            }

            if (hasApplet) {
                AppletCacheChecker.onCacheHit()
                AppletCacheChecker.markCached(appInfo.appId, true)
            }

            launchApplet(lastApplet, appInfo)
        } else {
            FLog.d(TAG, "loadNormalDownloadApplet, load without cache")
            appletLoader.downloadNormalApplet(finAppletEventCallback)
        }
    }

    /**
     * With a single package, it is missing when a URL is set and the file is absent. With
     * subpackages, it is missing only when no subpackage file exists, and it is never missing when
     * the first package has no URL.
     */
    private fun FinApplet.isPackageMissing(context: Context, finAppInfo: FinAppInfo): Boolean {
        return if (packages.isNullOrEmpty()) {
            var isPackageMissing = ftpkgUrl.isNotEmpty() && !host.runtime().packageManager.getPackageFile(this).exists()

            if (!isPackageMissing && isOfflineWeb) {
                //是离线包小程序，校验解压后的小程序
                val appInfo =
                    StorageUtil.getUnzippedAppInfo(
                        context,
                        finAppInfo.finStoreConfig.storeName,
                        finAppInfo.frameworkVersion,
                        finAppInfo.appId
                    )
                // Offline-web packages count as missing when no unzipped info is found, or when
                // either the type or the sha256 differs.
                isPackageMissing = appInfo == null
                        || (appInfo.appType != appletType
                        || appInfo.appFtpkgSha256 != ftpkgSha256)
            }
            isPackageMissing
        } else if (this.packages.first().ftpkgUrl.isNotEmpty()) {
            //分包
            !this.packages.any {
                host.runtime().packageManager.getPackageFile(it).exists()
            }
        } else {
            false
        }
    }

    override fun retryCryptLoad() {
        loadCryptApplet()
    }

    override fun retryNormalLoad() {
        loadNormalDownloadApplet()
    }

    override fun reloadNormalApplet() {
        loadNormalDownloadApplet()
    }

    override fun reloadCryptApplet() {
        loadCryptApplet()
    }

    /**
     * These getters read from the host on every use, so they always follow whatever the host
     * currently returns.
     */
    private val appletHost
        get() = host.getAppletHost()

    private val appletStore
        get() = appletHost.getAppletStore()

    private val appletLoader
        get() = appletHost.getLoader()

    companion object {
        private const val TAG = "FinAppletLoadEntry"
    }
}
