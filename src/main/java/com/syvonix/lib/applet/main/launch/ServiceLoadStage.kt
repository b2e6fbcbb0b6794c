/*
 * Starts loading the applet's JS service. If the service is already ready it only logs. If the
 * package manager reports the package downloaded, it starts service loading unless a load is
 * already in progress. Otherwise it loads service.html from the applet's source directory. Every
 * path that starts a load emits load_service_start first.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.FileUtils
import java.io.File

internal class ServiceLoadStage(host: Host) : AppletStage(host) {

    override fun onCreate() {
        super.onCreate()
        loadService()
    }

    private fun loadService() {
        if (serviceManager.isServiceReady()) {
            FLog.d(TAG, "loadService() isServiceReady")
        } else if (finContext.packageManager.hasPackages()) {
            // This guard stops a second load from starting while one is still running.
            if (!serviceManager.isServiceLoading()) {
                hostComponents.onFinAppletEvent("load_service_start", isEnd = false)
                serviceManager.startServiceLoading()
            }
        } else {
            val serviceFile = File(appConfig.getMiniAppSourcePath(activity), "service.html")
            val appId = finAppInfo.appId
            // The asset is copied only when the file is missing and the cache check for this appId
            // passes, so existence is checked again afterwards.
            if (!serviceFile.exists() && AppletCacheChecker.isCacheAvailable(appId)) {
                FileUtils.copyAsset(host, "service.html")
            }
            if (!serviceFile.exists()) {
                FLog.d(TAG, "loadService() service.html not found")
                // A missing service.html ends this stage with error 13000 and a localized message,
                // made non-null by withDefault, and no load is started.
                eventQueue.enqueueError(
                    Error(
                        13000,
                        "",
                        activity.getString(R.string.fin_applet_service_file_not_found).withDefault()
                    ),
                    false
                )
            } else {
                hostComponents.onFinAppletEvent("load_service_start", isEnd = false)
                serviceManager.loadServiceHtml()
            }
        }
    }

    companion object {
        private const val TAG = "ServiceLoadState"
    }
}
