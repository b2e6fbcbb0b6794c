/*
 * Carries out HTTP requests for an applet's JavaScript, either by handing them to a host-supplied
 * delegate handler or by building and running an OkHttp call itself. sendRequest reads the options
 * from a JSONObject, checks the URL with the domain checker, merges headers, and picks a client
 * whose timeout, socket factory, cookie interceptor and chunk listener fit the request. Both the
 * delegated and the direct path end in sendResponseToJs for the final result and sendChunkToJs for
 * streamed pieces. Results reach the ICallback and the service JS bridge, mostly through posts to
 * a main-thread Handler. Each started call is kept in a concurrent map under its taskId or a
 * generated key, so cancel and cancelAll can stop it, and the call's callback removes the entry
 * when it finishes.
 */
package com.syvonix.lib.applet.api.download

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Headers.Companion.toHeaders
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.ignoreCertAuth
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.DelegateResult
import com.syvonix.lib.applet.sdk.api.IAppletNetWorkRequestHandler
import com.syvonix.lib.applet.sdk.api.NetWorkAPI
import com.syvonix.lib.applet.utils.ChunkCallback
import com.syvonix.lib.applet.utils.ChunkedRequests
import com.syvonix.lib.applet.utils.ClientConfigurer
import com.syvonix.lib.applet.utils.HeaderParser
import com.syvonix.lib.applet.utils.HeaderUtils
import com.syvonix.lib.applet.utils.RefererUtil
import java.io.IOException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.net.SocketFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the config, app info and context from host each time a request is sent, so later changes
 * to them apply to new requests.
 */
class FollowApi(private val host: Host) {

    /**
     * Built on first use from the host's shared client, with 60-second connect, read and write
     * timeouts and a Stetho network interceptor, then passed through ClientConfigurer; certificate
     * checks are relaxed only when isIgnoreWebviewCertAuth is set.
     */
    private val okHttpClientLazy = lazy {
        val finAppConfig = host.finAppConfig
        val clientBuilder =
            host.finContext.okHttpUtil.getClient().newBuilder().connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(StethoInterceptor())
        val configuredBuilder = ClientConfigurer.configure(clientBuilder, finAppConfig, NetWorkAPI.Request)
        if (
            finAppConfig.isIgnoreWebviewCertAuth
        ) {
            configuredBuilder.ignoreCertAuth()
        }
        configuredBuilder.build()
    }

    private val okHttpClient: OkHttpClient get() = okHttpClientLazy.value

    /**
     * Posts results, failures and header events to the main thread; chunk events from
     * sendChunkToJs do not go through it.
     */
    private val handlerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, L@{
        return@L Handler(Looper.getMainLooper())
    })

    private val handler: Handler
        get() {
            return handlerLazy.value
        }

    /**
     * Holds live calls by task key; an entry is added before the call starts and removed by its
     * callback, cancel or cancelAll.
     */
    private val requests = ConcurrentHashMap<String, Call>()
    /**
     * Keeps generated keys distinct when two requests without a taskId start in the same
     * millisecond, giving keys such as "<millis>_3" and "<millis>_4".
     */
    private val keySeq = AtomicLong()

    /**
     * When [socketFactory] is given, the call is executed synchronously on the calling thread.
     */
    fun sendRequest(
        event: String,
        param: JSONObject,
        callback: ICallback,
        socketFactory: SocketFactory? = null
    ) {
        try {
            val finAppConfig: FinAppConfig = host.finAppConfig
            val finAppInfo = host.finAppInfo
            // Only the first buffer entry, and only if its key is "data", is decoded; when present
            // it replaces the data string as the request body.
            val arrayBufferData: ByteArray? = param.optJSONArray("__nativeBuffers__")?.let(::decodeBuffers)
            // On the delegated path the binary body is passed on as a UTF-8 string under
            // arrayBufferData, and the domain check below is skipped.
            findDelegateHandler(event, finAppConfig)?.let {
                if (arrayBufferData != null) {
                    param.put("arrayBufferData", String(arrayBufferData, Charsets.UTF_8))
                }
                dispatchDelegated(it, finAppInfo, param, callback)
                return
            }
            val url = param.optString("url")
            // With no domain checker the request fails through onFail with no message; with one,
            // an invalid URL is reported through illegalDomain.
            host.finContext.domainChecker?.let {
                val checkResult = it.checkRequestUrl(url)
                if (!checkResult.isValid()) {
                    illegalDomain(callback, event, checkResult)
                    return
                }
            } ?: run {
                callback.onFail()
                return
            }

            val headersJSON: JSONObject? = param.optJSONObject("header")
            val dataString = param.optString("data")
            val responseType = param.optString("responseType")
            // Later puts overwrite earlier equal keys, so request headers override config headers,
            // which override the default User-Agent; keys differing only in case are not merged.
            // Referer is added only when no header of that name is present and the referer is
            // non-empty.
            val headers =
                mutableMapOf<String, String>().apply {
                    put("User-Agent", userAgent())
                    putAll(finAppConfig.header ?: emptyMap())
                    putAll(HeaderParser.parseHeaders(headersJSON))
                    val referer = RefererUtil.getReferer(finAppInfo)
                    if (!HeaderUtils.containsHeader(this, "Referer") && referer.isNotEmpty()) {
                        this["Referer"] = referer.toString()
                    }
                }.let { it.toHeaders() }

            val requestBuilder = Request.Builder().headers(headers)
            val method = param.optString("method")
            val taskId = param.optString("taskId")
            val timeout = param.optLong("timeout")
            val enableChunked = param.optBoolean("enableChunked")
            // An empty method means GET; the comparison with "GET" is exact, so any other spelling
            // takes the body-building branch.
            when (val actualMethod = if (method.isEmpty()) "GET" else method) {
                "GET" -> requestBuilder.url(url).get()
                else -> {
                    // Finds the Content-Type key in the JS headers whatever its case; if the
                    // header object lacks one, "application/json" is used, and if there is no
                    // header object at all, contentType is null.
                    val contentTypeKey = headersJSON?.keys()?.asSequence()
                        ?.firstOrNull { it.equals("content-type", ignoreCase = true) } ?: "content-type"
                    val contentType = headersJSON?.optString(contentTypeKey, "application/json")
                    val mediaType: MediaType?
                    val charset: Charset?
                    if (contentType.isNullOrEmpty()) {
                        mediaType = null
                        charset = null
                    } else {
                        mediaType = (contentType).toMediaTypeOrNull()
                        charset = mediaType?.charset()
                    }
                    // A decoded binary body is sent with no media type of its own; any
                    // Content-Type from the merged headers still goes out as a header.
                    val data: RequestBody = arrayBufferData?.let {
                        RequestBody.create(null, arrayBufferData)
                    } ?: run {
                        RequestBody.create(mediaType, dataString.toByteArray(charset ?: Charsets.UTF_8))
                    }
                    val builder = requestBuilder.url(url)
                    // HEAD discards the body built above; this check ignores case, unlike the GET
                    // check.
                    if (actualMethod.equals("HEAD", ignoreCase = true)) {
                        builder.head()
                    } else {
                        builder.method(actualMethod, data)
                    }
                }
            }
            val request = requestBuilder.build()

            val client = clientForTimeout(timeout)
                .let {
                    if (socketFactory != null) {
                        it.newBuilder().socketFactory(socketFactory).build()
                    } else {
                        it
                    }
                }.let {
                    // When the merged headers carry a Cookie, an application interceptor writes
                    // that same value back onto the outgoing request as a single Cookie header.
                    val cookie = headers.get("Cookie")
                    if (!cookie.isNullOrEmpty()) {
                        it.newBuilder().addInterceptor(object : Interceptor {
                            override fun intercept(chain: Interceptor.Chain): Response {
                                val newReq = chain.request().newBuilder()
                                    .header("Cookie", headers.get("Cookie")!!)
                                    .build()
                                return chain.proceed(newReq)
                            }
                        }).build()
                    } else {
                        it
                    }
                }.let {
                    // ChunkedRequests wraps the client so body pieces reach sendChunkToJs under
                    // this taskId; the final result then carries empty data.
                    if (enableChunked) {
                        ChunkedRequests.withChunkListener(it, listener = object : ChunkCallback {
                            override fun onChunk(bytes: ByteArray?, length: Long, last: Boolean) {
                                sendChunkToJs(taskId, bytes, last)
                            }
                        })
                    } else {
                        it
                    }
                }

            val call = client.newCall(request)
            // Without a taskId the generated key is never returned to the caller, so such a call
            // can only be stopped by cancelAll.
            val taskKey = if (taskId.isNotEmpty()) taskId else {
                "${System.currentTimeMillis()}_${keySeq.incrementAndGet()}"
            }
            requests[taskKey] = call

            // Serves both the enqueued and the synchronous path; on failure the map entry is
            // removed right after the post, before the posted fail has run.
            val callback2 = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    handler.post(object : Runnable {
                        override fun run() {
                            fail(callback, e.localizedMessage ?: "")
                        }
                    })
                    requests.remove(taskKey)
                }

                override fun onResponse(call: Call, response: Response) {
                    FLog.d(TAG, "onResponse start")
                    try {
                        //响应码
                        val statusCode = response.code

                        val responseBody = response.body
                        // Reads the whole body into memory; any exception while reading or
                        // converting is reported through fail on the main thread.
                        val data = responseBody?.bytes()
                        //response.headers()
                        val responseHeaders = response.headers

                        // Turns the OkHttp headers into the name-to-values map that
                        // sendResponseToJs expects, the same shape the delegate path supplies.
                        val responseHeaderMap = HeaderConverter.toMapHeaders(responseHeaders)

                        sendResponseToJs(
                            statusCode,
                            data,
                            responseHeaderMap,
                            responseType,
                            taskId,
                            enableChunked,
                            callback
                        )
                    } catch (e: Exception) {
                        FLog.e(TAG, "onResponse : ${e.localizedMessage}")
                        handler.post(object : Runnable {
                            override fun run() {
                                fail(callback, e.localizedMessage ?: "")
                            }
                        })
                    }
                    requests.remove(taskKey)
                }
            }

            // execute blocks the calling thread until the response arrives, but the ICallback
            // outcome still arrives later through posts to the main thread.
            if (socketFactory != null) {
                try {
                    val resp2 = call.execute()
                    callback2.onResponse(call, resp2)
                } catch (e: IOException) {
                    callback2.onFailure(call, e)
                }
            } else {
                call.enqueue(callback2)
            }
        } catch (e: Exception) {
            // Errors while building the request, such as a malformed URL or undecodable base64,
            // end here and are reported through onFail with no message.
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Returns null for an empty array, a first element that is not an object, a key other than
     * "data", or a blank base64 string.
     */
    private fun decodeBuffers(buffers: JSONArray): ByteArray? {
        if (buffers.length() > 0) {
            val buffer = buffers.optJSONObject(0) ?: return null
            val key = buffer.optString("key")
            val stringBase64 = buffer.optString("base64")
            if (key == "data" && stringBase64.isNotBlank()) {
                return Base64.decode(stringBase64, android.util.Base64.NO_WRAP)
            }
        }
        return null
    }

    /**
     * The handler class is loaded on every call, but it is used only for the "request" event and
     * only when it reports the Request API as delegated.
     */
    fun findDelegateHandler(event: String, finAppConfig: FinAppConfig): IAppletNetWorkRequestHandler? {
        val handler = NetworkRequestHandlerLoader.loadHandler(finAppConfig.netWorkRequestHandlerClass)
        if (event == "request" && handler != null) {
            if (handler.isAPIDelegated(IAppletNetWorkRequestHandler.DelegateNetWorkAPI.Request)) {
                return handler
            }
        }
        return null
    }

    /**
     * Results from the delegate go through the same size limit, responseType and header rules as
     * direct responses.
     */
    private fun dispatchDelegated(
        handler: IAppletNetWorkRequestHandler,
        finAppInfo: FinAppInfo,
        param: JSONObject,
        callback: ICallback
    ) {
        val requestPack = param
        val responseType = requestPack.optString("responseType")
        val taskId = requestPack.optString("taskId")
        val enableChunked = requestPack.optBoolean("enableChunked")
        handler.getRequestResult(finAppInfo, requestPack,
            object : IAppletNetWorkRequestHandler.ResultDispatchCallback {
                override fun dispatchResult(
                    delegateResult: DelegateResult,
                    statusCode: Int,
                    data: String?,
                    headers: Map<String, List<String>>?,
                    message: String?
                ) {
                    if (delegateResult === DelegateResult.SUCCESS) {
                        // String.toByteArray encodes as UTF-8 here, so the size check counts UTF-8
                        // bytes, not characters.
                        val dataN = data?.toByteArray()
                        val headersN = headers ?: emptyMap()
                        sendResponseToJs(
                            statusCode,
                            dataN,
                            headersN,
                            responseType,
                            taskId,
                            enableChunked,
                            callback
                        )
                    } else {
                        // Unlike the direct path, this failure is not posted, so it runs on
                        // whatever thread the delegate uses.
                        fail(callback, message ?: "")
                    }
                }
            }, object : IAppletNetWorkRequestHandler.ChunkedDispatchCallback {
                override fun dispatchChunked(chunk: ByteArray?, isLast: Boolean) {
                    sendChunkToJs(taskId, chunk, isLast)
                }
            })
    }

    /**
     * Sent straight to the bridge on the calling thread, in the order chunks arrive.
     */
    private fun sendChunkToJs(taskId: String, chunk: ByteArray?, isLast: Boolean) {
        val eventObj = JSONObject().put("taskId", taskId)
        chunk?.let {
            // A non-last chunk carries its bytes as a list string, e.g. bytes 1, 2, 3 become "[1,
            // 2, 3]"; the last call sends only isLastChunk, and any bytes it carries are dropped.
            if (!isLast) {
                eventObj.put("data", it.contentToString())
            }
        }
        if (isLast) {
            eventObj.put("isLastChunk", true)
        }
        host.sendToServiceJSBridge("onTaskChunkReceived", eventObj.toString(), 0, null)
    }

    private fun sendResponseToJs(
        statusCode: Int,
        body: ByteArray?,
        headers: Map<String, List<String>>,
        responseType: String?,
        taskId: String,
        enableChunked: Boolean,
        callback: ICallback
    ) {
        try {
            //构造内容Json
            val result = JSONObject().apply {
                put("statusCode", statusCode)
            }
            val bodyString = body?.let {
                // Sizes are in mebibytes, e.g. 7,340,032 bytes is 7.0 and fails unless chunked,
                // while exactly 6.0 passes because the test is strict; the return leaves the whole
                // method, so no header event or success is sent, and this fail is not posted.
                val sizeMb = body.size / 1048576.0
                if (sizeMb > 6 && !enableChunked) {
                    FLog.d(TAG, "request data size : $sizeMb mb")
                    fail(
                        callback, "The data is too large, please enable chunked download. set enableChunked = true and receive data on 'onChunkReceived' callback"
                    )
                    return
                }
                // With chunking on, the data has already been streamed, so the final result
                // carries an empty string.
                if (enableChunked) {
                    return@let ""
                }
                // "arraybuffer" gives signed decimal values, e.g. "Hi" becomes "[72, 105]" and
                // byte 0xFF becomes -1; "text", any other value and null all decode as UTF-8.
                when (responseType) {
                    "text" -> body.toString(Charsets.UTF_8)
                    "arraybuffer" -> Arrays.toString(body)
                    else -> body.toString(Charsets.UTF_8)
                }
            } ?: ""

            FLog.d(TAG, "request data length : ${bodyString.length}")

            result.put("data", bodyString)

            // Headers and cookies are sent twice: first as an onTaskHeadersReceived event, then
            // inside the result; both go through the same main-thread handler, so the event comes
            // first.
            val (header, cookies) = HeaderConverter.toResponseHeaders(headers)
            handler.post(object : Runnable {
                override fun run() {
                    val headersReceivedResult = JSONObject().put("statusCode", statusCode)
                        .put("taskId", taskId)
                        .put("header", header)
                        .put("cookies", cookies)
                    host.sendToServiceJSBridge("onTaskHeadersReceived", headersReceivedResult.toString(), 0, null)
                }
            })

            result.put("cookies", cookies)
            result.put("header", header)
            handler.post(object : Runnable {
                override fun run() {
                    callback.onSuccess(result)
                }
            })
        } catch (e: JSONException) {
            // A JSON error while building the result is reported through fail on the main thread
            // instead of a success.
            handler.post(object : Runnable {
                override fun run() {
                    fail(callback, e.localizedMessage ?: "")
                }
            })
        }
    }

    /**
     * Milliseconds; used by the base client and treated as "no change" by clientForTimeout.
     */
    private val DEFAULT_TIMEOUT = 60_000L

    /**
     * A missing timeout reads as 0 from optLong, so 0, negative values or 60000 reuse the base
     * client; 5000 builds a new client with 5-second connect, read and write timeouts.
     */
    private fun clientForTimeout(timeout: Long): OkHttpClient {
        return if (timeout > 0L && timeout != DEFAULT_TIMEOUT) {
            okHttpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
        } else {
            okHttpClient
        }
    }

    /** A request made through the applet's generic API entry (invokeMiniProgramAPI("request")): args are the request's options. */
    fun invokeMiniProgramAPI(apiName: String, args: JSONObject, callback: ICallback) {
        sendRequest(apiName, args, callback, null)
    }

    fun cancel(taskId: String) {
        // Cancelling an OkHttp call in progress makes it fail with an IOException, so its callback
        // still reports fail; an unknown taskId does nothing.
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

    fun cancelAll() {
        // Cancels every tracked call and empties the map; cancelled calls still report fail
        // through their callbacks.
        requests.values.forEach { it.cancel() }
        requests.clear()
    }

    companion object {
        private const val TAG = "RequestModuleHandler"

        /**
         * The default User-Agent built from the device's release, brand and model plus a fixed
         * browser tail; config or request headers with the same key replace it.
         */
        @JvmStatic
        fun userAgent(): String =
            "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.BRAND} ${Build.MODEL}) " + "AppleWebKit/537.36 (KHTML, like Gecko) Mobile/15A372 Chrome/67.0.3396.99 Safari/537.36"

        /**
         * Same value as userAgent, under a getter-style name.
         */
        @JvmStatic
        fun getUserAgent(): String = userAgent()
    }
}
