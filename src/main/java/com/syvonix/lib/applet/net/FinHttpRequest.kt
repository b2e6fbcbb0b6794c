/*
 * Collects a URL, headers, an optional client and two callbacks through chained setters, then
 * turns them into one request when a verb method such as get or post is called. Each verb method
 * builds a body if it needs one, hands the built request and both callbacks to the shared
 * FinHttpManager, and wraps the result in a FinHttpCall. The setters must come first, because the
 * fields are read only at that moment. Any exception thrown while building or dispatching is
 * printed and passed to the failure callback, and null is returned instead of a call.
 */
package com.syvonix.lib.applet.net

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import okhttp3.MediaType.Companion.toMediaType

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.syvonix.lib.applet.utils.AppUtils

import java.io.File
import java.util.TreeMap

class FinHttpRequest(private val finHttpManager: FinHttpManager) {

    /**
     * Read only by buildOkHttpRequest, so it has to be set before a verb method runs.
     */
    private var url: String? = null

    /**
     * Kept sorted by key in String's natural, case-sensitive order, so headers are copied out in
     * that order: "Connection" ('C' is 67) comes before "mop-sdk-key" ('m' is 109). Adding a key
     * again replaces its value, but "connection" and "Connection" would both be kept.
     */
    private var headers: TreeMap<String, String> = TreeMap()

    /**
     * Passed to FinHttpManager.request exactly as stored, and stays null unless setOkHttpClient is
     * called.
     */
    private var okHttpClient: OkHttpClient? = null

    private var failureCallback: FinHttpFailureCallback? = null

    private var responseCallback: FinHttpResponseCallback? = null

    fun setUrl(url: String): FinHttpRequest {
        this.url = url
        return this
    }

    /**
     * Adds the SDK's fixed headers to the map. A null sdkKey is still sent, as an empty value, and
     * a null encryptionType falls back to "MD5".
     */
    fun addCommonHeader(
        sdkKey: String? = null,
        sdkFingerprint: String? = null,
        encryptionType: String? = null
    ): FinHttpRequest {
        addHeader("mop-sdk-key", sdkKey ?: "")
        addHeader("mop-sdk-version", "android_2.45.9")
        addHeader("mop-encryption-type", encryptionType ?: "MD5")
        // The fingerprint header is added only for a non-null, non-empty value; otherwise any
        // value set earlier under that key is left unchanged.
        if (sdkFingerprint?.isNotEmpty() == true) {
            addHeader("mop-sdk-fingerprint", sdkFingerprint)
        }
        // Standard HTTP value asking for the connection to be closed after the response instead of
        // kept open for reuse.
        addHeader("Connection", "close")
        // The app version header is skipped when AppUtils reports an empty version.
        if (AppUtils.getAppVersion().isNotEmpty()) {
            val appVersion = AppUtils.getAppVersion()
            addHeader("mop-app-version", appVersion)
        }
        return this
    }

    /**
     * Shared by addCommonHeader, so a later addHeader with the same key overrides a common header,
     * and a later addCommonHeader overrides an earlier addHeader.
     */
    fun addHeader(key: String, value: String): FinHttpRequest {
        headers[key] = value
        return this
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient): FinHttpRequest {
        this.okHttpClient = okHttpClient
        return this
    }

    fun onFailure(failureCallback: FinHttpFailureCallback): FinHttpRequest {
        this.failureCallback = failureCallback
        return this
    }

    fun onResponse(responseCallback: FinHttpResponseCallback): FinHttpRequest {
        this.responseCallback = responseCallback
        return this
    }

    /**
     * Returns null only when building or dispatch throws. The failure callback, if set, has then
     * already been called; without one, the caller sees only the null.
     */
    fun get(): FinHttpCall? {
        try {
            val request = buildOkHttpRequest(FinHttpMethod.GET)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    /**
     * Same flow as get; the request carries no body.
     */
    fun head(): FinHttpCall? {
        try {
            val request = buildOkHttpRequest(FinHttpMethod.HEAD)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    /**
     * The body is built before the request, so an exception while creating it is caught like any
     * other and nothing is sent.
     */
    fun post(contentType: String, content: String): FinHttpCall? {
        try {
            val requestBody = RequestBody.create((contentType).toMediaType(), content)
            val request = buildOkHttpRequest(FinHttpMethod.POST, requestBody)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    /**
     * Same as the string variant, except that the body is created from the file.
     */
    fun post(contentType: String, file: File): FinHttpCall? {
        try {
            val requestBody = RequestBody.create((contentType).toMediaType(), file)
            val request = buildOkHttpRequest(FinHttpMethod.POST, requestBody)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    /**
     * Every part goes out as application/octet-stream, whatever the file's real type, under its
     * name and fileName, in list order.
     */
    fun post(partList: List<FinHttpMultipartBody>): FinHttpCall? {
        try {
            val multipartBodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            // An empty list adds no parts; whatever build() then does, any exception is caught
            // below like the others.
            partList.forEach {
                multipartBodyBuilder.addFormDataPart(
                    it.name, it.fileName, RequestBody.create(("application/octet-stream").toMediaTypeOrNull(), it.file)
                )
            }
            val requestBody = multipartBodyBuilder.build()
            val request = buildOkHttpRequest(FinHttpMethod.POST, requestBody)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    /**
     * PUT mirrors the POST variants; only the method passed to buildOkHttpRequest differs.
     */
    fun put(contentType: String, content: String): FinHttpCall? {
        try {
            val requestBody = RequestBody.create((contentType).toMediaType(), content)
            val request = buildOkHttpRequest(FinHttpMethod.PUT, requestBody)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    fun put(contentType: String, file: File): FinHttpCall? {
        try {
            val requestBody = RequestBody.create((contentType).toMediaType(), file)
            val request = buildOkHttpRequest(FinHttpMethod.PUT, requestBody)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    fun put(partList: List<FinHttpMultipartBody>): FinHttpCall? {
        try {
            val multipartBodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            partList.forEach {
                multipartBodyBuilder.addFormDataPart(
                    it.name, it.fileName, RequestBody.create(("application/octet-stream").toMediaTypeOrNull(), it.file)
                )
            }
            val requestBody = multipartBodyBuilder.build()
            val request = buildOkHttpRequest(FinHttpMethod.PUT, requestBody)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    /**
     * DELETE carries a body here, built exactly as for POST and PUT.
     */
    fun delete(contentType: String, content: String): FinHttpCall? {
        try {
            val requestBody = RequestBody.create((contentType).toMediaType(), content)
            val request = buildOkHttpRequest(FinHttpMethod.DELETE, requestBody)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    fun delete(contentType: String, file: File): FinHttpCall? {
        try {
            val requestBody = RequestBody.create((contentType).toMediaType(), file)
            val request = buildOkHttpRequest(FinHttpMethod.DELETE, requestBody)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    /**
     * Same multipart building as post and put, sent with the DELETE method.
     */
    fun delete(partList: List<FinHttpMultipartBody>): FinHttpCall? {
        try {
            val multipartBodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            partList.forEach {
                multipartBodyBuilder.addFormDataPart(
                    it.name, it.fileName, RequestBody.create(("application/octet-stream").toMediaTypeOrNull(), it.file)
                )
            }
            val requestBody = multipartBodyBuilder.build()
            val request = buildOkHttpRequest(FinHttpMethod.DELETE, requestBody)
            val okCall = finHttpManager.request(okHttpClient, request, failureCallback, responseCallback)
            return FinHttpCall(okCall)
        } catch (exception: Exception) {
            exception.printStackTrace()
            failureCallback?.onFailure(exception)
        }
        return null
    }

    /**
     * Starts from url and copies every header in key order. The when then picks one builder call
     * per method: GET and HEAD pass no body, while POST, PUT and DELETE pass requestBody, which
     * stays null when the caller omits it.
     */
    private fun buildOkHttpRequest(method: FinHttpMethod, requestBody: RequestBody? = null): Request {
        val requestBuilder = Request.Builder().url(requireNotNull(url) { "no url" })
        // Only the headers present at this moment are copied, so headers added after a verb method
        // has run do not change the request it built.
        headers.forEach {
            requestBuilder.header(it.key, it.value)
        }
        when (method) {
            FinHttpMethod.GET -> requestBuilder.get()
            FinHttpMethod.POST -> requestBuilder.post(requestBody ?: ByteArray(0).toRequestBody())
            FinHttpMethod.PUT -> requestBuilder.put(requestBody ?: ByteArray(0).toRequestBody())
            FinHttpMethod.HEAD -> requestBuilder.head()
            FinHttpMethod.DELETE -> requestBuilder.delete(requestBody)
            else -> {}
        }
        return requestBuilder.build()
    }

}
