/*
 * Serves two applet-management queries by POSTing signed JSON to the store's API server with
 * OkHttp and returning the parsed reply. Both handlers pick the member user id over the plain user
 * id, encrypt it when the store config asks, and put it with the API server into ext info entries.
 * They then sign the request and enqueue the call. Each call in flight is kept in a shared list so
 * onDestroy can cancel any still pending, and each callback removes its own call when it finishes.
 * OkHttp callbacks run on worker threads, so results are built there and handed to the applet
 * callback through handler.post.
 */
package com.syvonix.lib.applet.api.applet

import okhttp3.MediaType.Companion.toMediaType

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.addCommonHeaders
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.AppletInfoReqExt
import com.syvonix.lib.applet.rest.model.GetAppletVersionListReq
import com.syvonix.lib.applet.rest.model.GetUserManageAppletListReq
import com.syvonix.lib.applet.utils.CryptoHelper
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class ManageAppletApi(private val host: Host) :
    BaseApi(host.activity) {

    // Held apart from the delegate so onDestroy can check it without creating the list
    private val requestsLazy = lazy { CopyOnWriteArrayList<Call>() }

    /**
     * Copy-on-write because calls are added on the invoking thread, removed on OkHttp worker
     * threads and iterated in onDestroy; iteration works on a snapshot and does not fail if a
     * removal happens meanwhile.
     */
    private val requests: CopyOnWriteArrayList<Call> by requestsLazy

    override fun apis(): Array<String> {
        return arrayOf(
            "manageAppletGetList",
            "manageAppletGetVersions"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // An unknown event matches no branch, and the callback is never answered.
        when (event) {
            "manageAppletGetList" -> {
                getAppletList(param, callback)
            }
            "manageAppletGetVersions" -> {
                getAppletVersions(param, callback)
            }

        }
    }

    override fun onDestroy() {
        // Cancels every call still registered; calls that already finished have removed themselves
        // and are not touched.
        if (requestsLazy.isInitialized()) {
            requests.forEach {
                it.cancel()
            }
            requests.clear()
        }
    }

    private fun getAppletVersions(param: JSONObject, callback: ICallback) {
        FLog.d(this::class.java.simpleName, String.format("invoke event:%s, param:%s", "manageAppletGetVersions", param))
        val finStoreConfig = host.finAppInfo.finStoreConfig
        val finAppConfig = host.finAppConfig
        val appId = param.optString("appId")
        // memberUserId wins when non-empty; for example, memberUserId "" and userId "u1" sends
        // "u1".
        val userId = if (finAppConfig.memberUserId.isNotEmpty()) {
            finAppConfig.memberUserId
        } else {
            finAppConfig.userId
        }
        // With no user id at all the call fails with no message, before any request is built.
        if (userId.isNullOrEmpty()) {
            callback.onFail()
            return
        }

        val encryptedUserId = if (finStoreConfig.encryptUserId) {
            CryptoHelper.SmCrypto.getInstance().encodeContentBySM(userId)
        } else {
            null
        }
        val extInfos = mutableListOf<AppletInfoReqExt>()
        extInfos.add(AppletInfoReqExt("apiServer", finStoreConfig.apiServer))
        // Exactly one identity entry is sent: encryptedUserId when encryption was on and produced
        // text, otherwise the plain userId.
        if (encryptedUserId.isNotEmpty()) {
            extInfos.add(AppletInfoReqExt("encryptedUserId", encryptedUserId!!))
        } else {
            extInfos.add(AppletInfoReqExt("userId", userId))
        }
        val req = GetAppletVersionListReq(appId, extInfos)
        // The signature is generated on the fully populated request object before Gson serialises
        // it into the body.
        req.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
        // The path is appended directly to apiServer, so an apiServer ending in a slash yields a
        // double slash in the URL.
        val url = finStoreConfig.apiServer + "/api/v1/mop/runtime/manage/ver-list"
        // The body is the Gson JSON of the signed request, sent as UTF-8 JSON along with the
        // common SDK headers.
        val request = Request.Builder()
            .url(url)
            .addCommonHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .post(
                RequestBody.create(
                    ("application/json; charset=utf-8").toMediaType(),
                    gSon.toJson(req)
                )
            )
            .build()
        val call = host.appServices().okHttpUtil.newCall(request)
        // Registered before enqueue, so onDestroy can cancel even a call that has not started.
        requests.add(call)
        call.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // Every transport failure gives the same localized network-error text; the
                // IOException details are not passed on.
                handler.post {
                    val result = JSONObject()
                    result.put(
                        "errMsg",
                        context.getString(R.string.fin_applet_error_code_net_work_error)
                    )

                    callback.onFail(result)
                }
                // Removal runs right away on the worker thread, not inside the posted block.
                requests.remove(call)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = JSONObject()
                try {
                    // A 2xx reply is wrapped as {"data": body}. An empty body becomes "", which
                    // JSONObject rejects, so it ends up in the catch as invalid data.
                    if (response.isSuccessful) {
                        val body =
                            response.body?.string() ?: ""
                        result.put("data", JSONObject(body))
                    } else {
                        // Non-2xx replies are converted by ApiError into a localized errMsg.
                        val apiError = ApiError.convert(response)
                        result.put("errMsg", apiError.getErrorMsg(context))
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    result.put(
                        "errMsg",
                        context.getString(R.string.fin_applet_error_code_response_data_invalid)
                    )
                }
                handler.post {

                    // The presence of errMsg alone decides failure or success; on success the
                    // caller gets the object holding only "data".
                    if (result.has("errMsg")) {
                        callback.onFail(result)
                    } else {
                        callback.onSuccess(result)
                    }
                }
                requests.remove(call)
            }
        })
    }

    /**
     * Same flow as getAppletVersions, but the appId comes from the running applet's info instead
     * of the params, and the request goes to the app-list endpoint.
     */
    private fun getAppletList(param: JSONObject, callback: ICallback) {
        FLog.d(this::class.java.simpleName, String.format("invoke event:%s, param:%s", "manageAppletGetList", param))
        val appInfo = host.finAppInfo
        val finStoreConfig = appInfo.finStoreConfig
        val finAppConfig = host.finAppConfig
        val appid = appInfo.appId
        // An empty appId fails at once with no message.
        if (appid.isNullOrEmpty()) {
            callback.onFail()
            return
        }
        val userId = if (finAppConfig.memberUserId.isNotEmpty()) {
            finAppConfig.memberUserId
        } else {
            finAppConfig.userId
        }
        if (userId.isNullOrEmpty()) {
            callback.onFail()
            return
        }
        val encryptedUserId = if (finStoreConfig.encryptUserId) {
            CryptoHelper.SmCrypto.getInstance().encodeContentBySM(userId)
        } else {
            null
        }
        val extInfos = mutableListOf<AppletInfoReqExt>()
        extInfos.add(AppletInfoReqExt("apiServer", finStoreConfig.apiServer))
        // As in getAppletVersions, only one of encryptedUserId or userId goes into extInfos.
        if (encryptedUserId.isNotEmpty()) {
            extInfos.add(AppletInfoReqExt("encryptedUserId", encryptedUserId!!))
        } else {
            extInfos.add(AppletInfoReqExt("userId", userId))
        }
        val req = GetUserManageAppletListReq(appid, extInfos)
        req.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
        val url = finStoreConfig.apiServer + "/api/v1/mop/runtime/manage/app-list"
        val request = Request.Builder()
            .url(url)
            .addCommonHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .post(
                RequestBody.create(
                    ("application/json; charset=utf-8").toMediaType(),
                    gSon.toJson(req)
                )
            )
            .build()
        val call = host.appServices().okHttpUtil.newCall(request)
        // Added before enqueue so onDestroy can cancel it while it is pending.
        requests.add(call)
        call.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // A network failure reports the fixed network-error text on the handler's thread.
                handler.post {
                    val result = JSONObject()
                    result.put(
                        "errMsg",
                        context.getString(R.string.fin_applet_error_code_net_work_error)
                    )

                    callback.onFail(result)
                }
                requests.remove(call)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = JSONObject()
                try {
                    // A successful body must parse as a JSON object; anything else falls into the
                    // invalid-data branch.
                    if (response.isSuccessful) {
                        val body =
                            response.body?.string() ?: ""
                        result.put("data", JSONObject(body))
                    } else {
                        val apiError = ApiError.convert(response)
                        result.put("errMsg", apiError.getErrorMsg(context))
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    result.put(
                        "errMsg",
                        context.getString(R.string.fin_applet_error_code_response_data_invalid)
                    )
                }
                handler.post {

                    // errMsg set by either the error path or the catch makes this a failure;
                    // otherwise {"data": ...} is passed on.
                    if (result.has("errMsg")) {
                        callback.onFail(result)
                    } else {
                        callback.onSuccess(result)
                    }
                }
                requests.remove(call)
            }
        })
    }

    companion object
}
