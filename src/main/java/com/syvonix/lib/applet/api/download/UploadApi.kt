/*
 * Implements the applet "uploadFile" API. It resolves the applet's file path, then either hands
 * the upload to a host-supplied network handler or builds a multipart POST itself with OkHttp.
 * Direct uploads are kept by key in a concurrent map of calls, so cancelTask and onDestroy can
 * cancel them and the progress listener can stop reporting once a task is gone. Both paths end in
 * dispatchResponse, which posts an onTaskHeadersReceived bridge event and then the callback result
 * on the handler thread, while progress reaches the bridge as onTaskProgressUpdate events.
 */
package com.syvonix.lib.applet.api.download

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Headers.Companion.toHeaders
import android.content.Context
import android.text.TextUtils
import android.webkit.URLUtil
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.appletdir.AbsAppletDirProvider
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.ext.ignoreCertAuth
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.DelegateResult
import com.syvonix.lib.applet.sdk.api.IAppletNetWorkRequestHandler
import com.syvonix.lib.applet.sdk.api.NetWorkAPI
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.HeaderParser
import com.syvonix.lib.applet.utils.HeaderUtils
import com.syvonix.lib.applet.utils.ClientConfigurer
import com.syvonix.lib.applet.utils.ProgressListener
import com.syvonix.lib.applet.utils.ProgressRequestBody
import com.syvonix.lib.applet.utils.RefererUtil
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class UploadApi(context: Context, private val host: Host) : BaseApi(context) {

    /**
     * Built once, on first use, from the host's shared client. It gets 60-second connect, read and
     * write timeouts, the Stetho network interceptor and upload-specific settings from
     * ClientConfigurer, and certificate checks are dropped when the app config asks for it.
     * newClientWithTimeout derives per-request clients from it.
     */
    private val okHttpClient by lazy {
        val appConfig = host.finAppConfig
        val okHttpClientBuilder = host.finContext.okHttpUtil.getClient().newBuilder()
        okHttpClientBuilder.run {
            // 超时时间
            connectTimeout(
                60000,
                TimeUnit.MILLISECONDS
            ).readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(StethoInterceptor())
        }.let {
            ClientConfigurer.configure(
                it,
                appConfig,
                NetWorkAPI.UploadFile
            )
        }.apply {
            if (appConfig.isIgnoreWebviewCertAuth) {
                ignoreCertAuth()
            }
        }.build()
    }

    /**
     * In-flight direct uploads, keyed by taskId or by a generated key when taskId is empty. Each
     * entry is removed when its call fails, responds or is cancelled.
     */
    private val requests = ConcurrentHashMap<String, Call>()
    /**
     * Appended to the current millis so that two uploads without a taskId started in the same
     * millisecond still get distinct keys.
     */
    private val keySeq = AtomicLong()

    override fun apis(): Array<String> = arrayOf("uploadFile")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke $param")
        val filePath = param.optString("filePath")
        val taskId = param.optString("taskId")
        val name = param.optString("name")
        // Both values are required; name becomes the form field name of the file part.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(name)) {
            callback.onFail()
            return
        }

        val filePathReal = resolveFilePath(filePath)
        val appConfig = host.finAppConfig
        val finAppInfo = host.finAppInfo

        /**
         * 优先使用由商户实现的处理逻辑
         */
        getUploadHandler(event, appConfig)?.let {
            requestUpload(param, filePathReal, it, finAppInfo, taskId, callback)
            return
        }

        val url = param.optString("url")

        // A missing domain checker fails the call with no message.
        val domainChecker = host.finContext.domainChecker ?: run {
            callback.onFail()
            return
        }
        if (url.isNullOrEmpty()) {
            fail(callback, "url is null or nil")
            return
        }

        if (!URLUtil.isValidUrl(url)) {
            callback.onFail(apiFail(event, "Not a web url($url)"))
            return
        }

        // The upload URL must pass the domain checker's upload rules; otherwise the illegal-domain
        // failure is reported.
        val checkResult = domainChecker.checkUploadUrl(url)
        if (!checkResult.isLegal()) {
            illegalDomain(callback, event, checkResult)
            return
        }

        val headerJson = param.optJSONObject("header")
        val formDataJson = param.optJSONObject("formData")

        val timeout = param.optLong("timeout")
        val formDataMap = HeaderParser.jsonToMap(formDataJson)
        // Later putAll calls overwrite equal keys, so header precedence is: request param over app
        // config over the default User-Agent. Keys are compared exactly, so differing letter case
        // adds a second entry instead of replacing.
        val headers = mutableMapOf<String, String>(
            "User-Agent" to FollowApi.getUserAgent()
        )
        headers.putAll(
            appConfig.header ?: emptyMap()
        )
        headers.putAll(HeaderParser.jsonToMap(headerJson))

        val currentReferer = RefererUtil.getReferer(finAppInfo)
        // Referer is filled in only when the caller set none and the applet yields a non-empty
        // one.
        if (!HeaderUtils.containsHeader(headers, "Referer") &&
            currentReferer.isNotEmpty()
        ) {
            headers["Referer"] = currentReferer
        }

        val headers2 = headers.toHeaders()
        val file = File(filePathReal)
        // Guessed from the file name's extension; an unknown extension falls back to
        // application/octet-stream.
        val mimeType =
            (URLConnection.guessContentTypeFromName(filePathReal) ?: "application/octet-stream")
        val mBuilder = MultipartBody.Builder()
        mBuilder.setType(MultipartBody.FORM)
        for ((key, value) in formDataMap) {
            mBuilder.addFormDataPart(key, value)
        }
        // The file part goes after all formData fields, so it is last in the body.
        mBuilder.addFormDataPart(name, file.name, RequestBody.create((mimeType).toMediaTypeOrNull(), file))

        val request =
            Request.Builder()
                .headers(headers2)
                .url(url)
                .post(
                    ProgressRequestBody(
                        mBuilder.build(),
                        object : ProgressListener {
                            private var lastUpdate: Long = 0

                            // Throttles to one update per 200 ms, except the final done call,
                            // which always passes. For example, a call 150 ms after the last one
                            // is dropped. lastUpdate is set before the task check below.
                            override fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
                                // 200 毫秒内不重复更新
                                if (System.currentTimeMillis() - lastUpdate < 200 && !done)
                                    return

                                lastUpdate = System.currentTimeMillis()
                                // Stops reporting once the task was cancelled or finished. When
                                // taskId is empty, the call is stored under a generated key, so
                                // this check fails and no progress is sent.
                                if (!requests.containsKey(taskId)) {
                                    return
                                }

                                val progressData = mutableMapOf<String, Any>(
                                    "taskId" to taskId
                                )
                                // Integer percent: 512 of 2048 bytes gives 25.
                                val progress = bytesWritten * 100 / contentLength
                                progressData["progress"] = progress
                                progressData["totalBytesSent"] = bytesWritten
                                progressData["totalBytesExpectedToSend"] = contentLength

                                // Progress is computed on OkHttp's writer thread; the bridge send
                                // is moved to the handler.
                                this@UploadApi.handler.post {
                                    host.sendToServiceJSBridge(
                                        "onTaskProgressUpdate",
                                        getGSon().toJson(progressData),
                                        0,
                                        null
                                    )
                                }
                            }
                        })
                )
                .build()

        val client = newClientWithTimeout(timeout)
        // When the merged headers carry a Cookie, an application interceptor sets it again with
        // header(), replacing any Cookie value the request has at that point in the chain.
        val finalClient = if (headers2.get("Cookie").orEmpty().isNotEmpty()) {
            val localCookie = headers2.get("Cookie")
            val mClient = client.newBuilder().addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val newRequest = chain.request().newBuilder().header("Cookie", localCookie.orEmpty()).build()
                    return chain.proceed(newRequest)
                }
            }).build()
            mClient
        } else {
            client
        }


        val call = finalClient.newCall(request)
        // Generated keys look like "<millis>_<seq>".
        val key = if (taskId.isNullOrEmpty())
            "${System.currentTimeMillis()}_${keySeq.incrementAndGet()}"
        else taskId
        requests[key] = call
        call.enqueue(object : Callback {
            // Cancellation also arrives here as an IOException, so a cancelled upload still
            // reports a failure to the callback.
            override fun onFailure(call: Call, e: IOException) {
                handler.post {
                    fail(callback, e.message ?: e.toString())
                }
                requests.remove(key)
            }

            // Any status code, including errors, goes down the success path with statusCode set;
            // the whole body is read as a string on OkHttp's callback thread.
            override fun onResponse(call: Call, response: Response) {
                val statusCode = response.code
                val data = response.body?.string()

                val allHeaders = HeaderConverter.toMapHeaders(response.headers)

                dispatchResponse(statusCode, data, allHeaders, taskId, callback)

                requests.remove(key)
            }
        })
    }

    /**
     * The resolved local path replaces the original filePath in param before the handler sees it.
     * A non-SUCCESS result fails with the handler's message, or an empty one. Progress maps are
     * forwarded to the bridge unchanged.
     */
    private fun requestUpload(
        param: JSONObject,
        filePath: String,
        iApplet: IAppletNetWorkRequestHandler,
        finAppInfo: FinAppInfo,
        taskId: String,
        callback: ICallback
    ) {
        param.put("filePath", filePath)
        iApplet.getUploadFileResult(
            finAppInfo,
            param,
            object : IAppletNetWorkRequestHandler.ResultDispatchCallback {
                override fun dispatchResult(
                    delegateResult: DelegateResult,
                    statusCode: Int,
                    data: String?,
                    headers: Map<String, List<String>>?,
                    errorMessage: String?
                ) {
                    if (delegateResult != DelegateResult.SUCCESS) {
                        fail(callback, errorMessage ?: "")
                        return
                    }

                    dispatchResponse(
                        statusCode,
                        data,
                        headers ?: emptyMap(),
                        taskId,
                        callback
                    )
                }
            },
            object : IAppletNetWorkRequestHandler.ProgressDispatchCallback {
                override fun dispatchProgress(progressInfo: Map<String, Any>) {
                    handler.post {
                        host.sendToServiceJSBridge(
                            "onTaskProgressUpdate",
                            getGSon().toJson(progressInfo),
                            0,
                            null
                        )
                    }
                }
            }
        )
    }

    /**
     * 获取由商户实现的处理逻辑
     */
    private fun getUploadHandler(event: String, appConfig: FinAppConfig): IAppletNetWorkRequestHandler? {
        // The handler class is loaded from the config on every call. It is returned only for the
        // uploadFile event, and only when it declares UploadFile delegated.
        val iApplet = NetworkRequestHandlerLoader.loadHandler(appConfig.netWorkRequestHandlerClass)
        if (event == "uploadFile"
            && iApplet != null
            && iApplet.isAPIDelegated(IAppletNetWorkRequestHandler.DelegateNetWorkAPI.UploadFile)
        ) {
            return iApplet
        }

        return null
    }

    /**
     * Splits headers into plain headers and cookies. The headers-received event is posted before
     * the success callback, on the same handler, so the bridge sees headers first. A null body
     * becomes an empty string. A JSONException is logged and turns into a posted onFail.
     */
    private fun dispatchResponse(
        statusCode: Int,
        data: String?,
        headers: Map<String, List<String>>,
        taskId: String,
        callback: ICallback
    ) {
        try {
            val responseHeaders = HeaderConverter.toResponseHeaders(headers)
            val header = responseHeaders.header
            val cookies = responseHeaders.cookies

            handler.post {
                val jsonObject = JSONObject()
                    .put("statusCode", statusCode)
                    .put("taskId", taskId)
                    .put("header", header)
                    .put("cookies", cookies)
                host.sendToServiceJSBridge(
                    "onTaskHeadersReceived",
                    jsonObject.toString(),
                    0, null
                )
            }

            val result = JSONObject()
                .put("header", header)
                .put("cookies", cookies)
                .put("statusCode", statusCode)
                .put("data", data ?: "")
            handler.post {
                callback.onSuccess(result)
            }
        } catch (e: JSONException) {
            FLog.e(TAG, "uploadFile assemble result exception!")
            handler.post {
                callback.onFail()
            }
        }
    }

    companion object {
        private const val TAG = "UploadModule"
    }

    /**
     * Each cancelled call still runs onFailure, which posts a failure to its callback.
     */
    override fun onDestroy() {
        for (call in requests.values) {
            call.cancel()
        }
        requests.clear()
    }

    /**
     * Order matters: the two scheme prefixes are checked before the stream-load and
     * source-directory fallbacks, which treat filePath as relative.
     */
    private fun resolveFilePath(filePath: String): String {
        return when {
            filePath.startsWith("finfile://") -> {
                AbsAppletDirProvider.convertFinFilePath(
                    context,
                    host.appConfig,
                    filePath
                )
            }
            filePath.startsWith("file:") -> {
                // Drops the five characters of "file:", so "file:/data/a.png" becomes
                // "/data/a.png".
                filePath.substring(5)
            }
            AppletCacheChecker.isStreamLoadEnabled(host.appId) -> FileUtils.getResPath(host, filePath).absolutePath
            else -> {
                // Plain concatenation, so the result depends on the source path and filePath
                // supplying the separator between them.
                host.appConfig.getMiniAppSourcePath(context) + filePath
            }
        }
    }

    /**
     * Only a positive timeout other than the default 60000 ms gets its own client. For example,
     * 30000 sets all three timeouts to 30 s. Zero, a negative value or a missing value (optLong
     * gives 0) reuses the shared client.
     */
    private fun newClientWithTimeout(timeout: Long): OkHttpClient {
        return if (timeout > 0L && timeout != 60000L) {
            okHttpClient.newBuilder().run {
                connectTimeout(timeout, TimeUnit.MILLISECONDS)
                readTimeout(timeout, TimeUnit.MILLISECONDS)
                writeTimeout(timeout, TimeUnit.MILLISECONDS)
            }.build()
        } else {
            okHttpClient
        }
    }

    /**
     * Has an effect only on direct uploads stored under this taskId; an unknown id does nothing.
     */
    fun cancelTask(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }
}
