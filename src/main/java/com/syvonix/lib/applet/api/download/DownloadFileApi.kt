/*
 * Serves the downloadFile event by passing it to a DownloadModuleHandler, and lets TaskAbortApi
 * cancel one task by id and the destroy hook cancel every task through the same handler.
 */
package com.syvonix.lib.applet.api.download

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

/**
 * 下载文件
 */
class DownloadFileApi(host: Host) : BaseApi(host.activity) {
    /**
     * Lazy, so calling abortTask or onDestroy before any download creates the handler just to
     * cancel.
     */
    private val handler: DownloadModuleHandler by lazy { DownloadModuleHandler(host) }

    private fun delegateDownload(event: String, param: JSONObject, callback: ICallback) {
        handler.downloadFile(event, param, callback)
    }

    override fun apis(): Array<String> {
        return arrayOf("downloadFile")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Only downloadFile is routed; other events call onFail with no arguments.
        when (event) {
            "downloadFile" -> delegateDownload(event, param, callback)
            else -> callback.onFail()
        }
    }

    fun abortTask(taskId: String) {
        handler.cancelTask(taskId)
    }

    override fun onDestroy() {
        handler.cancelAll()
    }
}
