/*
 * Shows a launch failure to the user and reports it. onCreate2 builds a title and a message with
 * its code. It then either shows a modal dialog whose confirm button calls host.retry, or switches
 * the loading page to its failure layout, whose reload button may clear cached applet files and
 * then relaunches the host. Either way the failure goes to the launch result, the main process and
 * the event recorder. The dialog, its last title and message, and a lifecycle observer are kept in
 * fields, so a repeated showDialog can reuse the dialog and host destruction dismisses it.
 */
package com.syvonix.lib.applet.main.result

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.framework.FrameworkInstaller
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.ext.withDefaultProvider
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.lib.applet.utils.StorageUtil

/**
 * FailureState 用于处理各种失败情况
 * Dialog 模式下用户无法快速重新加载小程序
 * layout 模式则相反, 此模式下用户可以立即重新加载小程序
 */
internal class FailureState(
    host: Host,
    private val errorInfo: Error,
    private val showAlert: Boolean
) : AbsFinAppletState(host) {

    /**
     * Set only while a dialog is managed; its onDestroy forwards host destruction to onDestroy2.
     */
    private var lifecycleObserver: LifecycleObserver? = null

    private var dialog: AlertDialog? = null
    /**
     * Title and message the current dialog was built with; showDialog compares them to decide
     * whether the dialog can be reused.
     */
    private var dialogTitle: String? = null
    private var dialogMessage: String? = null

    override fun onCreate2() {
        super.onCreate2()
        // When the activity is already going away, nothing is shown or reported, and the launch
        // report below is skipped too.
        if (activity2.isDestroyed || activity2.isFinishing) {
            return
        }
        // 回调执行时 Activity 可能已销毁或正在结束，需再次检查
        activity2.runOnUiThread {
            if (activity2.isDestroyed || activity2.isFinishing) {
                return@runOnUiThread
            }
            // The title comes first from getErrorText, then from errorInfo.title, then from
            // ApiError's title for the code, and withDefault covers whatever is still empty.
            val errorMsg = errorInfo.errCode.let { errCode ->
                getErrorText(errCode) ?: errorInfo.title.withDefaultProvider {
                    ApiError.getTitleError(errCode)?.title ?: ""
                }.withDefault()
            }.let { title ->
                val message = errorInfo.message.withDefault()
                // The code follows the message in brackets, so message "Timeout" with code 500
                // becomes "Timeout(500)".
                val msg = "$message(${errorInfo.errCode})"
                if (showAlert) {
                    showDialog(title, msg)
                } else {
                    loadingPage?.apply {
                        loadingLayout.visibility = View.GONE
                        capsuleView?.updateButtons(false, true)
                        // When the title would only repeat the message, an empty title is passed
                        // so the same text is not shown twice.
                        if (title != message) {
                            onLoadingFailure(title, msg)
                        } else {
                            onLoadingFailure("", msg)
                        }
                        failureLayout.visibility = View.VISIBLE
                        val tvAppName = failureLayout.findViewById<TextView>(R.id.tvAppName)
                        val btnFailReload = failureLayout.findViewById<TextView>(R.id.btnFailReload)
                        tvAppName?.apply {
                            visibility = View.VISIBLE
                            text = finAppInfo.appTitle.nullToEmpty()
                        }
                        // Reload clears the cache first, but only for error codes that Error
                        // allows, so the relaunch does not pick up the same cached files.
                        btnFailReload?.setOnClickListener {
                            clearAppletCache()
                            host.relaunch()
                        }
                    }
                }

                // The let yields the message, not the title, so reportFailure receives the message
                // as errorMsg.
                message
            }
            reportFailure(errorInfo.errCode, errorMsg)
        }

        // This report does not depend on the UI block above and is sent whether the dialog or the
        // layout is chosen.
        val applet = hostComponents.appletRepository().getApplet(
            finAppInfo.appId, finAppInfo.appType
        )
        if (applet != null && hostComponents.isLaunchReportEnabled()) {
            eventQueue.reportLaunch(
                applet,
                hostComponents.launchParams()
            )
        }
        (host as? AppHost)?.removeExitMessages()
    }

    /**
     * Dismisses any dialog; the lifecycle observer also reaches this method when the host is
     * destroyed.
     */
    override fun onDestroy2() {
        super.onDestroy2()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Deletes the applet's files without framework, its archive, and its directory for the
     * resolved framework version. It also removes the cached icon and thumbnail from memory and
     * disk, and finally the saved store record.
     */
    fun clearAppletCache() {
        if (!Error.shouldClearDiskCacheWithErrorCode(this.errorInfo)) {
            return
        }
        val context = host.activity.application
        val finApplet = finAppInfo.toFinApplet()
        val storeManager = StoreManager.getOrCreate(context, false)
        val appletStore = storeManager.appletStore
        val appId = finApplet.id
        val storeName = finApplet.finStoreName.nullToEmpty()
        val frameworkVersion =
            FrameworkInstaller.resolveFrameworkVersion(finApplet, context, storeName)

        val appletDirWithoutFramework =
            StorageUtil.getAppletDirWithoutFramework(context, storeName, appId)
        FLog.d(
            "FailureState",
            "clearPartAppletCache appletDirWithoutFramework:" +
                    appletDirWithoutFramework.absolutePath
        )
        FileUtils3.delete(appletDirWithoutFramework.absolutePath)

        val appArchive = StorageUtil.getAppArchive(context, storeName, appId)
        FLog.d(
            "FailureState",
            "clearPartAppletCache appArchive:" + appArchive.absolutePath
        )
        FileUtils3.delete(appArchive.absolutePath)

        val appPath = StorageUtil.getMiniAppDirectory(
            context,
            storeName,
            frameworkVersion,
            appId
        ).absolutePath
        FLog.d(
            "FailureState",
            "clearPartAppletCache appPath:$appPath"
        )
        FileUtils3.delete(appPath)

        val factory = ImageLoader.get(context)
        // Icon and thumbnail are cleared only when set, because their strings are the keys passed
        // to getDiskCacheFile and removeMemoryCache.
        if (finApplet.icon.isNotEmpty()) {
            val icon = finApplet.icon
            val iconFile = factory.getDiskCacheFile(icon)
            factory.removeMemoryCache(icon)
            iconFile?.let { FileUtils3.delete(it.absolutePath) }
        }
        if (finApplet.thumbnail.isNotEmpty()) {
            val thumbnail = finApplet.thumbnail
            val thumbnailFile = factory.getDiskCacheFile(thumbnail)
            factory.removeMemoryCache(thumbnail)
            thumbnailFile?.let { FileUtils3.delete(it.absolutePath) }
        }
        // 删除本地保存的小程序记录
        appletStore.delete(appId)
    }

    /**
     * Registers the observer, then shows the dialog. An existing dialog is shown again when its
     * title and message match, and is dismissed and rebuilt otherwise.
     */
    private fun showDialog(title: String, msg: String) {
        registerLifecycle()
        fun create() {
            dialogTitle = title
            dialogMessage = msg
            // The dialog is not cancellable, so the user can leave it only through the confirm
            // button, which retries the launch.
            dialog = AlertDialog.Builder(activity2).setTitle(title).setMessage(msg)
                .setPositiveButton(R.string.fin_applet_confirm) { _, _ -> host.retry() }
                .setCancelable(false)
                .setOnDismissListener { unregisterLifecycle() }
                .create()
        }

        if (dialog == null) {
            create()
        } else if (dialogTitle != title || dialogMessage != msg) {
            dialog?.dismiss()
            create()
        }
        dialog?.show()
    }

    /**
     * Reports a failure that was not served from cache, tells the main process through
     * onAppFailure, and records a launch fail event.
     */
    private fun reportFailure(errorCode: Int, errorMsg: String) {
        hostComponents.onLaunchResult("failure", fromCache = false)
        host.callMainProcess("onAppFailure") {
            onAppFailure(finAppInfo.appId, errorCode, errorMsg)
        }
        recordEvent(errorMsg)
    }

    private fun recordEvent(errorMsg: String) {
        getEventRecorder().recordLaunchFailEvent(
            finAppInfo.appId.nullToEmpty(),
            finAppInfo.appVersion.nullToEmpty(),
            finAppInfo.sequence,
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion.nullToEmpty(),
            finAppInfo.groupId.nullToEmpty(),
            finAppInfo.finStoreConfig.apiServer,
            errorMsg,
            System.currentTimeMillis()
        )
    }

    /**
     * Only codes 12023 and 12024 have local title strings; any other code returns null, and
     * onCreate2 then falls back to errorInfo.title.
     */
    private fun getErrorText(errorCode: Int): String? {
        return when (errorCode) {
            12023 -> activity2.getString(R.string.fin_applet_error_code_download_framework_file_failed_title)
            12024 -> activity2.getString(R.string.fin_applet_error_code_download_applet_file_failed_title)
            else -> null
        }
    }

    private fun registerLifecycle() {
        // Removing any earlier observer first keeps a second showDialog from adding a duplicate.
        unregisterLifecycle()
        lifecycleObserver = object : LifecycleObserverAdapter() {
            override fun onDestroy() {
                this@FailureState.onDestroy2()
            }
        }
        host.lifecycleRegistry.addObserver(lifecycleObserver!!)
    }

    private fun unregisterLifecycle() {
        lifecycleObserver?.let {
            host.lifecycleRegistry.removeObserver(it)
        }
        lifecycleObserver = null
    }

    companion object

}
