/*
 * Starts an applet from the info already held in finAppInfo, without fetching it from the server.
 * After the same network check as the remote path, it converts finAppInfo into a FinApplet and
 * requests a framework unless the applet is offline web. It then downloads the package file, or
 * loads through loadAppletWithHandler when packages are listed. Framework and download failures
 * show error dialogs.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.replaceAppletText
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import java.io.File

internal class LocalAppletStarter(host: Host, finAppletEventCallback: AppletEventCallback) : AppletLoader(host, finAppletEventCallback) {

    override fun onCreate2() {
        super.onCreate2()
        getApplication2()
    }

    private fun getApplication2() {
        val isNetworkConnected = NetworkUtils.isNetworkConnected(activity2)
        // A network connection is still required; without one the method stops after the warning.
        if (!isNetworkConnected) {
            val message = activity2.getString(R.string.fin_applet_network_cannot_connect)
            // 10001: error code for a missing network connection
            showWarningDialog(
                10001, "",
                message.replaceAppletText(finAppConfig.appletText)
            )
            return
        }

        // finApplet is built once here and shared by the framework callback and downloadApplet.
        val finApplet = finAppInfo.toFinApplet()
        if (finAppInfo.isOfflineWeb) {
            downloadApplet(finApplet, null)
        } else {
            frameworkManager.requestFrameworkForApplet(
                finApplet,
                finStoreConfig,
                true,
                null,
                {
                    downloadApplet(finApplet, it)
                }) { msg, errorCode -> showErrorDialog(errorCode, msg, msg) }
        }
    }

    private fun downloadApplet(finApplet: FinApplet, frameworkInfo: FrameworkInfo?) {
        if (finAppInfo.isOfflineWeb) {
            finAppInfo.frameworkInfo = FrameworkInfo(version = "0.0.0")
        } else {
            finAppInfo.frameworkInfo = frameworkInfo
        }
        finApplet.frameworkInfo = finAppInfo.frameworkInfo
        if (finAppInfo.packages.isNullOrEmpty()) {
            eventCallback.recordEvent("download_applet_start", true)
            appletDownloader.downloadAppletFile(
                false,
                finApplet,
                frameworkInfo?.version.nullToEmpty(),
                object : FinSimpleCallback<File>() {
                    override fun onSuccess(result: File) {
                        eventCallback.recordEvent("download_applet_done", true, mapOf("packageSize" to result.length()))
                        val file = result
                        finApplet.path = file.absolutePath
                        applyCustomAppletInfo(finApplet)
                        finAppInfo.appPath = finApplet.path
                        // Unlike the remote starter, this call passes true after the download as
                        // well.
                        prepareAppletInfo(finAppInfo, true)
                        startApplet(finAppInfo)
                        loadApplet(finApplet)
                    }

                    override fun onError(code: Int, msg: String?) {
                        showErrorDialog(code, msg.nullToEmpty(), msg.nullToEmpty())
                    }
                }
            )
        } else {
            // No earlier step in this class calls prepareAppletInfo, so on the package path this
            // is its only call, made before loading.
            prepareAppletInfo(finAppInfo, true)
            loadAppletWithHandler(finAppInfo, finApplet)
            loadApplet(finApplet)
        }
    }

    companion object
}
