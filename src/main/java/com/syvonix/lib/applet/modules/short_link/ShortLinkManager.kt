/*
 * Obtains a short link for a long URL from the store's API server through one shared instance: a
 * signed JSON request is sent asynchronously, tracked in a shared vector, and its result is posted
 * to the main thread as the full link or an error text.
 */
package com.syvonix.lib.applet.modules.short_link

import okhttp3.MediaType.Companion.toMediaType

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.ext.addCommonHeaders
import com.syvonix.lib.applet.utils.ThreadUtils

import java.io.IOException
import java.util.Vector

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

import org.json.JSONObject

class ShortLinkManager private constructor() {

    /**
     * Vector, so adds here and removes from network callback threads are synchronized.
     */
    private val requests: Vector<Call> = Vector()

    companion object {
        private const val API_PATH_REQUEST_SHORT_LINK = "open-api/app/short-chain/generate"

        @JvmStatic
        val instance: ShortLinkManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ShortLinkManager() }
    }

    fun requestShortLink(
        originLink: String,
        host: Host,
        onResponse: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val context = host.getFinContext()
        val finStoreConfig = context.finAppInfo.finStoreConfig
        val shortLinkReq = ShortLinkReq(originLink)
        // Signs before serializing so the signature travels in the JSON body.
        shortLinkReq.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
        val url = finStoreConfig.apiServer + "/api/v1/mop/${API_PATH_REQUEST_SHORT_LINK}"
        val request = Request.Builder().url(url)
            .addCommonHeaders(
                finStoreConfig.sdkKey,
                finStoreConfig.fingerprint,
                finStoreConfig.cryptType
            )
            .post(
                RequestBody.create(
                    ("application/json; charset=utf-8").toMediaType(),
                    getGSon().toJson(shortLinkReq)
                )
            ).build()
        val call = context.okHttpUtil.newCall(request)
        requests.add(call)
        // Enqueued callbacks run off the main thread, hence every result is posted to the main
        // handler.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                ThreadUtils.getMainHandler().post {
                    // A null message falls back to the text error.
                    onFailure(e.localizedMessage ?: "error")
                }
                requests.remove(call)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A null body becomes an empty string, which JSONObject rejects; the catch
                    // then reports failure.
                    val string = response.body?.string() ?: ""
                    val data = JSONObject(string).optJSONObject("data")
                    // A missing data object or sUrl leaves it empty, which is reported as failure.
                    var shortLink = data?.optString("sUrl") ?: ""
                    if (shortLink.isNotEmpty()) {
                        // Appended as is: an sUrl such as /s/abc yields apiServer followed by
                        // /s/abc, with no separator added.
                        shortLink = finStoreConfig.apiServer + shortLink
                    }
                    ThreadUtils.getMainHandler().post {
                        if (shortLink.isEmpty()) onFailure("error")
                        else onResponse(shortLink)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ThreadUtils.getMainHandler().post {
                        onFailure(e.localizedMessage ?: "error")
                    }
                } finally {
                    requests.remove(call)
                }
            }
        })
    }
}
