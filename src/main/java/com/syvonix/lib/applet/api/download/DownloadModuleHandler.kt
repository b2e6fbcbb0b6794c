/*
 * Downloads a file for the applet's JS side. It first checks the requested filePath and picks a
 * target directory. It then either hands the job to a network handler named in the app config, or
 * downloads the file itself with an OkHttp client that has progress tracking, timeouts and merged
 * headers. Each live call is kept in requests under its task key so cancelTask and cancelAll can
 * stop it, and DownloadCallback removes the entry once the call ends. Headers go to the JS bridge
 * first, then throttled progress events, and finally DownloadResultTask posts the result to the
 * callback on the main thread.
 */
package com.syvonix.lib.applet.api.download

import android.text.TextUtils
import android.webkit.URLUtil
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.appletdir.AppletUsrDirProvider
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.ignoreCertAuth
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.DelegateResult
import com.syvonix.lib.applet.sdk.api.IAppletNetWorkRequestHandler
import com.syvonix.lib.applet.sdk.api.NetWorkAPI
import com.syvonix.lib.applet.utils.ChunkedRequests
import com.syvonix.lib.applet.utils.ClientConfigurer
import com.syvonix.lib.applet.utils.HeaderParser
import com.syvonix.lib.applet.utils.HeaderUtils
import com.syvonix.lib.applet.utils.IoUtils
import com.syvonix.lib.applet.utils.ProgressListener2
import com.syvonix.lib.applet.utils.RefererUtil
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class DownloadModuleHandler(private val host: Host) {

    /**
     * Holds live calls keyed by taskId, or by a millisecond timestamp plus a sequence number when
     * no taskId was given.
     * Entries are removed on completion, failure or cancellation.
     */
    private val requests: ConcurrentHashMap<String, Call> = ConcurrentHashMap()
    private val keySeq = AtomicLong()
    /**
     * Resolved on the first downloadFile call, not when the handler is built.
     */
    private val tempDirProvider: AppletTempDirProvider by lazy {
        AppletTempDirProvider.createByAppConfig(
            host.activity,
            host.appConfig
        )
    }
    /**
     * Only touched when a filePath is given, so it may never be created.
     */
    private val usrDirProvider: AppletUsrDirProvider by lazy {
        AppletUsrDirProvider.createByAppConfig(
            host.activity,
            host.appConfig
        )
    }

    /**
     * The filePath check and the target directory come first, so they also apply to delegated
     * downloads. The URL, timeout and domain checks apply only to the built-in OkHttp path. Every
     * early exit reports failure through callback and registers no call.
     */
    fun downloadFile(event: String, param: JSONObject, callback: ICallback) {
        val config = host.finAppConfig
        val info = host.finAppInfo
        val filePath = param.optString("filePath")
        if (!filePath.isNullOrEmpty()) {
            if (!filePath.startsWith("finfile://usr/")) {
                fail(callback, "permission denied, open $filePath")
                return
            }
        }
        val taskId = param.optString("taskId")
        var targetDir: String? = tempDirProvider.getDirForWrite().absolutePath
        // A filePath sends the file into the user directory. Otherwise it goes to the temp
        // directory under a generated name.
        if (!filePath.isNullOrEmpty()) {
            targetDir = usrDirProvider.getDirForWrite().absolutePath
        }
        if (TextUtils.isEmpty(targetDir)) {
            callback.onFail()
            return
        }

        val networkRequestHandler = getDelegatedHandler(event, config)
        if (networkRequestHandler != null) {
            delegateDownload(networkRequestHandler, info, param, callback, taskId, filePath, targetDir!!)
            return
        }

        val url = param.optString("url")
        if (url.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // A missing, zero or negative timeout falls back to 60000 ms, so a timeout of -5 becomes
        // 60000.
        val timeout = param.optLong("timeout").let {
            if (it <= 0) 60000L else it
        }
        if (!URLUtil.isValidUrl(url)) {
            callback.onFail(apiFail(event, "Not a web url($url)"))
            return
        }

        val domainChecker = host.finContext.domainChecker
        // Without a domain checker the download is refused, not allowed.
        if (domainChecker == null) {
            callback.onFail()
            return
        } else {
            val validateResult = domainChecker.checkDownloadUrl(url)
            if (!validateResult.isValid()) {
                illegalDomain(callback, event, validateResult)
                return
            }
        }

        val header = param.optJSONObject("header")
        // Later putAll calls override earlier keys. The order of precedence is the default
        // User-Agent, then the app config headers, then the request's own header object.
        val headers = mutableMapOf("User-Agent" to RequestModuleHandler.userAgent()).also {
            val configHeaders = config.header
            it.putAll(configHeaders ?: mapOf())
            it.putAll(HeaderParser.toHeaderMap(header))
            val referer = RefererUtil.getReferer(info)
            // Referer is added only when no header of that name is already present and one can be
            // derived from the app info.
            if (!HeaderUtils.containsHeader(it, "Referer") &&
                referer.isNullOrEmpty().not()
            ) {
                it["Referer"] = referer!!
            }
        }

        val request = Request.Builder()
            .headers(headers.toHeaders())
            .url(url)
            .build()

        val okHttpClient = ChunkedRequests.attachProgress(
            host.finContext.okHttpUtil.okHttpClient,
            object : ProgressListener2 {

                private var lastUpdate = 0L

                // Each call builds its own listener, so lastUpdate is per download. With
                // PROGRESS_INTERVAL at 200 ms, ticks at 0, 50 and 250 ms emit only the first and
                // the third. The done tick always goes through.
                override fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                    // Throttle progress events unless the download has finished
                    if (System.currentTimeMillis() - lastUpdate < PROGRESS_INTERVAL && !done) {
                        return
                    }

                    lastUpdate = System.currentTimeMillis()

                    // Progress is sent only while requests holds an entry under taskId. Once
                    // cancelTask or the callback removes it, later ticks are dropped.
                    if (!requests.containsKey(taskId)) {
                        return
                    } else {
                        val result = mutableMapOf<String, Any>("taskId" to taskId)
                        // A zero length becomes 1 to avoid dividing by zero. A negative length
                        // gives a negative percentage that is clamped to 0 and reported as 0
                        // expected bytes. For example, 512 of 2048 bytes gives progress 25.
                        val length = if (contentLength == 0L) 1 else contentLength
                        var progress = 100L * bytesWritten / length
                        if (progress < 0L) {
                            progress = 0L
                        }
                        result["progress"] = progress
                        result["totalBytesWritten"] = bytesWritten
                        result["totalBytesExpectedToWrite"] = if (contentLength < 0L) 0L else contentLength
                        host.sendToServiceJSBridge("onTaskProgressUpdate", gSon.toJson(result), 0, null)
                    }
                }
            }).newBuilder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .addNetworkInterceptor(StethoInterceptor())
            .let { builder ->
                val configured = ClientConfigurer.configure(builder, config, NetWorkAPI.DownloadFile)
                if (config.isIgnoreWebviewCertAuth) {
                    configured.ignoreCertAuth()
                }
                configured
            }
            .build()

        val call = okHttpClient.newCall(request)
        // With no taskId, the call is filed under the current time in ms plus a sequence number,
        // so cancelTask cannot reach it by an empty id.
        val key = if (taskId.isNullOrEmpty()) {
            "${System.currentTimeMillis()}_${keySeq.incrementAndGet()}"
        } else {
            taskId!!
        }
        requests[key] = call
        // enqueue runs the call on OkHttp's dispatcher threads, so DownloadCallback methods run
        // off the main thread.
        call.enqueue(DownloadCallback(callback, event, key, taskId, filePath, targetDir!!))
    }

    /**
     * Header values are read on the calling thread, and the JSON is built and sent on the main
     * thread. In onResponse this post is queued ahead of the result task.
     */
    private fun sendHeadersReceived(statusCode: Int, headers: ResponseHeaders, taskId: String?) {
        val header = headers.header
        val cookies = headers.cookies
        ThreadUtils.mainHandler().post {
            val result = JSONObject()
                .put("statusCode", statusCode)
                .put("taskId", taskId)
                .put("header", header)
                .put("cookies", cookies)
                .toString()
            host.sendToServiceJSBridge("onTaskHeadersReceived", result, 0, null)
        }
    }

    /**
     * The delegate fetches the file itself and reports a temp path. That file is copied into
     * targetDir under the resolved name, overwriting any existing file, and the copy's finfile URL
     * is passed on. Progress maps from the delegate are forwarded to the JS bridge unchanged.
     */
    private fun delegateDownload(
        networkRequestHandler: IAppletNetWorkRequestHandler,
        info: FinAppInfo,
        param: JSONObject,
        callback: ICallback,
        taskId: String?,
        filePath: String,
        targetDir: String
    ) {
        networkRequestHandler.getDownloadFileResult(
            info,
            param,
            object : IAppletNetWorkRequestHandler.ResultDispatchCallback {
                override fun dispatchResult(delegateResult: DelegateResult, statusCode: Int,
                                            tempPath: String?, headers: Map<String, List<String>>?, errMsg: String?) {
                    // Any result other than SUCCESS fails with the delegate's message, or with an
                    // empty message if it gave none.
                    if (delegateResult != DelegateResult.SUCCESS) {
                        fail(callback, errMsg ?: "")
                    } else {
                        if (!tempPath.isNullOrEmpty()) {
                            try {
                                File(tempPath).let {
                                    if (it.exists() && it.isFile) {
                                        // A null header map is treated as empty, giving an empty
                                        // header object and an empty cookie array.
                                        val responseHeaders = HeaderConverter.toResponseHeaders(headers.orEmpty())
                                        sendHeadersReceived(statusCode, responseHeaders, taskId)
                                        val fileName = resolveFileName(it.name, filePath)
                                        val file = resolveTargetFile(targetDir, fileName).apply {
                                            it.copyTo(this, true)
                                        }
                                        val url = toFinfileUrl(file, filePath)
                                        postResult(url, statusCode, filePath, responseHeaders, callback)
                                    } else {
                                        fail(callback, "downloadFile is not exists")
                                    }
                                }
                            } catch (e: Exception) {
                                // Copy errors and the path check in resolveTargetFile both land
                                // here, and fail with the exception message.
                                e.printStackTrace()
                                fail(callback, e.message ?: "")
                            }
                            return
                        }
                        // Reached only when the delegate reports success but gives no temp path.
                        fail(callback, "downloadFile path is not empty")
                    }
                }
            },
            object : IAppletNetWorkRequestHandler.ProgressDispatchCallback {

                override fun dispatchProgress(progressInfo: Map<String, Any>) {
                    // Sent from the main thread, whatever thread the delegate calls from.
                    ThreadUtils.mainHandler().post {
                        host.sendToServiceJSBridge("onTaskProgressUpdate", gSon.toJson(progressInfo), 0, null)
                    }
                }
            }
        )
    }

    /**
     * A null url here makes DownloadResultTask report failure.
     */
    private fun postResult(url: String?, statusCode: Int, filePath: String?, headers: ResponseHeaders, callback: ICallback) {
        ThreadUtils.mainHandler().post(DownloadResultTask(url, statusCode, headers, filePath, callback))
    }

    private fun resolveFileName(fileName: String?, filePath: String): String {
        val tmpName = "tmp_${System.currentTimeMillis()}${fileName.orEmpty()}"
        return if (filePath.isNotEmpty()) {
            filePath.substringAfter("finfile://usr/")
        } else {
            tmpName
        }
    }

    /**
     * Canonicalising resolves dot segments, so a name such as ../x.txt, which would land outside
     * targetDir, throws IOException. The separator after the base stops a sibling such as usr2
     * from passing. An empty name also throws, since it resolves to the base itself.
     */
    private fun resolveTargetFile(targetDir: String, fileName: String): File {
        val base = File(targetDir).canonicalFile
        val target = File(base, fileName).canonicalFile
        if (!target.path.startsWith(base.path + File.separator)) {
            throw IOException("permission denied, open $fileName")
        }
        return File(File(targetDir), fileName)
    }

    /**
     * A missing file yields null. Otherwise the URL is built from the file's own name alone, with
     * the usr prefix when a filePath was given.
     */
    private fun toFinfileUrl(file: File?, filePath: String?): String? {
        return if (file == null || !file.exists()) {
            null
        } else {
            val downloadName = file.name
            val url = "finfile://$downloadName"
            if (!filePath.isNullOrEmpty()) {
                "finfile://usr/$downloadName"
            } else {
                url
            }
        }
    }

    /**
     * Delegation applies only to the downloadFile event, and only when the configured handler
     * class loads and opts in for DownloadFile. In every other case this returns null and the
     * built-in client is used.
     */
    private fun getDelegatedHandler(event: String, config: FinAppConfig): IAppletNetWorkRequestHandler? {
        val networkRequestHandler = NetworkRequestHandlerLoader.loadHandler(config.netWorkRequestHandlerClass)
        if (event == "downloadFile" && networkRequestHandler != null && networkRequestHandler.isAPIDelegated(IAppletNetWorkRequestHandler.DelegateNetWorkAPI.DownloadFile)) {
            return networkRequestHandler
        }
        return null
    }

    /**
     * For a running OkHttp call, cancel leads to onFailure in DownloadCallback, which posts a
     * failure. An unknown taskId does nothing.
     */
    fun cancelTask(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

    /**
     * Delegated downloads are never stored in requests, so this does not reach them.
     */
    fun cancelAll() {
        requests.values.forEach {
            it.cancel()
        }
        requests.clear()
    }

    /**
     * key names the map entry to drop when the call ends, while taskId is what the JS events
     * carry. They differ only when no taskId was given.
     */
    inner class DownloadCallback(
        private val callback: ICallback,
        private val event: String,
        private val key: String,
        private val taskId: String?,
        private val filePath: String,
        private val targetDir: String
    ) : Callback {

        /**
         * Network errors and cancellation both end here. The entry is removed at once, while the
         * failure is posted to the main thread.
         */
        override fun onFailure(call: Call, e: IOException) {
            ThreadUtils.mainHandler().post {
                callback.onFail(apiFail(event, e.message ?: ""))
            }
            requests.remove(key)
        }

        /**
         * The body is streamed into the target file in 4096-byte chunks. The HTTP status is not
         * checked, so a 404 body is still saved and reported with statusCode 404.
         */
        override fun onResponse(call: Call, response: Response) {
            val code = response.code
            val headers = HeaderConverter.toResponseHeaders(HeaderConverter.toMapHeaders(response.headers))
            var file: File? = null
            // Headers are reported before the body is read, so the JS side gets them ahead of the
            // result.
            sendHeadersReceived(code, headers, taskId)

            var inStream: InputStream? = null
            var outStream: FileOutputStream? = null

            try {
                val downloadName = ClientConfigurer.getDownloadName(response)
                val fileName = resolveFileName(downloadName, filePath)
                file = resolveTargetFile(targetDir, fileName)

                // Creates any folders taken from a nested filePath, such as docs in docs/a.pdf.
                file.parentFile?.mkdirs()
                inStream = response.body!!.byteStream()
                outStream = FileOutputStream(file)

                val buf = ByteArray(2048 * 2)
                var len: Int
                while (inStream.read(buf).also { len = it } >= 0) {
                    outStream.write(buf, 0, len)
                }

                outStream.flush()
            } catch (ignore: IOException) {
                // An IO error or a name outside targetDir clears file, so toFinfileUrl returns
                // null and the result task reports failure.
                file = null
            } finally {
                IoUtils.closeQuietly(inStream, outStream)
                response.body?.close()
            }

            val url = toFinfileUrl(file, filePath)
            postResult(url, code, filePath, headers, callback)
            // Runs on every path through onResponse, since the try block catches the IO errors.
            requests.remove(key)
        }

    }

    /**
     * Runs on the main thread, and a blank path means failure. With a filePath, the result echoes
     * that filePath. Otherwise it returns the finfile URL as tempFilePath.
     */
    private class DownloadResultTask(
        private val tempPath: String?,
        private val statusCode: Int,
        private val headers: ResponseHeaders,
        private val filePath: String?,
        private val callback: ICallback
    ) : Runnable {

        override fun run() {
            if (tempPath.isNullOrBlank()) {
                callback.onFail()
            } else {
                val result = JSONObject()
                try {
                    result.put("statusCode", statusCode)
                    result.put("header", headers.header)
                    result.put("cookies", headers.cookies)
                    if (!filePath.isNullOrEmpty()) {
                        result.put("filePath", filePath)
                    } else {
                        result.put("tempFilePath", tempPath)
                    }
                    callback.onSuccess(result)
                } catch (e: JSONException) {
                    FLog.e("DownloadModuleHandler", "downloadFile assemble result exception!")
                    callback.onFail()
                }
            }
        }

    }

    companion object {

        /**
         * Minimum gap in ms between progress events for one download.
         */
        private const val PROGRESS_INTERVAL = 200L
    }

}
