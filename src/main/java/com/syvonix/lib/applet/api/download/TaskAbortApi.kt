/*
 * Routes a taskAbort call to the handler that owns the task: the type field picks the request,
 * download or upload handler, and the taskId is passed on for it to cancel. The callback is never
 * invoked on any path.
 */
package com.syvonix.lib.applet.api.download

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * taskAbort 终止请求或上传下载任务
 */
class TaskAbortApi(
    context: Context,
    private val requestHandler: RequestApi?,
    private val downloadFileHandler: DownloadFileApi?,
    private val uploadFileHandler: UploadApi?
) : BaseApi(context) {
    override fun apis(): Array<String> {
        return arrayOf("taskAbort")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback?) {
        // With no type given, the task is treated as a plain request.
        val type = param.optString("type", TASK_REQUEST)
        val taskId = param.optString("taskId")
        // A missing or empty taskId ends the call with no handler reached.
        if (taskId.isNullOrEmpty()) return

        when (type) {
            TASK_UPLOAD_FILE -> uploadFileHandler?.cancelTask(taskId)
            TASK_REQUEST -> requestHandler?.abortRequest(taskId)
            TASK_DOWNLOAD_FILE -> downloadFileHandler?.abortTask(taskId)
        }
    }

    companion object {
        private const val TASK_REQUEST = "request"
        private const val TASK_DOWNLOAD_FILE = "downloadFile"
        private const val TASK_UPLOAD_FILE = "uploadFile"
    }
}
