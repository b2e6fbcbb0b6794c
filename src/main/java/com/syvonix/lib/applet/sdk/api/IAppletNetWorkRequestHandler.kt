/*
 * Contract for a host that performs applet network requests itself: the SDK calls one of the three
 * get…Result methods with the app info and a JSON parameter object, and the host reports back
 * through the callback objects it was given. Plain requests may stream body chunks through
 * ChunkedDispatchCallback before the final result, while uploads and downloads report progress
 * maps keyed by ProgressDispatchCallback's constants. delegateAPIs chooses which of the three
 * kinds go to the host, and isAPIDelegated tests a kind against that list.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.client.FinAppInfo

import org.json.JSONObject

/**
 * 委托SDK执行部分或全部网络请求
 *
 */
abstract class IAppletNetWorkRequestHandler {

    interface ResultDispatchCallback {
        /**
         * 返回网络请求结果
         *
         * @param code 状态码。请求成功则为HTTP状态码。请求失败时则为错误码
         * @param errMsg 错误信息
         * @param headers 请求结果header
         * @param body 请求结果
         */
        fun dispatchResult(result: DelegateResult, code: Int, errMsg: String?, headers: Map<String, List<String>>?, body: String?)
    }

    interface ChunkedDispatchCallback {
        /**
         * 返回分段网络请求结果
         *
         * @param data 分段请求结果
         * @param finished 是否请求结束
         */
        fun dispatchChunked(data: ByteArray?, finished: Boolean)
    }

    interface ProgressDispatchCallback {

        /**
         * Keys for the map passed to dispatchProgress, matching the fields listed in its
         * documentation.
         */
        companion object {
            const val taskIdKey = "taskId"
            const val progressKey = "progress"
            const val totalBytesSentKey = "totalBytesSent"
            const val totalBytesExpectedToSendKey = "totalBytesExpectedToSend"
            const val totalBytesWrittenKey = "totalBytesWritten"
            const val totalBytesExpectedToWriteKey = "totalBytesExpectedToWrite"
        }

        /**
         * 返回网络请求过程进度信息
         *
         * @param progress 进度回调：
         *   {taskId: string;
         *      progress: number;
         *      totalBytesSent: number;
         *      totalBytesExpectedToSend: number;
         *      totalBytesWritten: number;
         *      totalBytesExpectedToWrite: number;}
         */
        fun dispatchProgress(progress: Map<String, Any>)
    }

    /**
     * Distinct from the NetWorkAPI type used by the config handler, and it has no image-load
     * entry.
     */
    enum class DelegateNetWorkAPI {
        Request,
        UploadFile,
        DownloadFile
    }

    /**
     * 需要委托给宿主执行的api
     */
    open fun delegateAPIs(): List<DelegateNetWorkAPI> {
        return listOf(
            DelegateNetWorkAPI.Request,
            DelegateNetWorkAPI.UploadFile,
            DelegateNetWorkAPI.DownloadFile
        )
    }


    /**
     * Tests membership in a freshly called delegateAPIs, so an override returning an empty list
     * makes every check false.
     */
    fun isAPIDelegated(type: DelegateNetWorkAPI) = delegateAPIs().contains(type)

    /**
     * 执行网络请求，结果通过回调返回
     */
    abstract fun getRequestResult(
        finAppInfo: FinAppInfo,
        param: JSONObject,
        resultDispatchCallback: ResultDispatchCallback,
        chunkedDispatchCallback: ChunkedDispatchCallback
    )

    /**
     * 执行文件上传，结果与进度通过回调返回
     */
    abstract fun getUploadFileResult(
        finAppInfo: FinAppInfo,
        param: JSONObject,
        resultDispatchCallback: ResultDispatchCallback,
        progressDispatchCallback: ProgressDispatchCallback
    )

    /**
     * 执行文件下载，结果与进度通过回调返回
     */
    abstract fun getDownloadFileResult(
        finAppInfo: FinAppInfo,
        param: JSONObject,
        resultDispatchCallback: ResultDispatchCallback,
        progressDispatchCallback: ProgressDispatchCallback
    )


}
