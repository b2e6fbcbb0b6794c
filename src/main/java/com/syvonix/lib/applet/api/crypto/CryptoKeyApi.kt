/*
 * Exposes two internal APIs: encrypting plain text with the SM crypto helper and fetching the
 * latest per-user crypto key. Key fetching uses one of two transports, chosen by the applet's
 * request type: an IPC call to the host for local-interface applets, or a signed REST request
 * otherwise. Both transports feed the same success and failure lambdas, and fresh keys pass
 * through onSuccess, which stores them in cachedKey so that later calls before expiry are answered
 * without any request. The cache belongs to this instance and is only ever replaced by a newer
 * fetch, never cleared.
 */
package com.syvonix.lib.applet.api.crypto

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import retrofit2.Call as RestCall
import retrofit2.Callback as RestCallback
import retrofit2.Response as RestResponse
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.IpcCallbackBase
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.http.ApiClientFactory
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.UserCryptoKey
import com.syvonix.lib.applet.rest.model.UserCryptoKeyReq
import com.syvonix.lib.applet.rest.model.UserCryptoKeyResp
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.utils.CryptoHelper
import org.json.JSONObject

class CryptoKeyApi(private val host: Host) : BaseApi(host.activity) {

    /**
     * Last fetched key, reused while its expireTime, compared with System.currentTimeMillis and so
     * in epoch milliseconds, is still in the future.
     */
    private var cachedKey: UserCryptoKey? = null

    companion object {
        const val API_GET_LATEST_KEY = "getLatestUserKey"
        const val API_SM4_ENCRYPT = "sm4Encrypt"
    }

    override fun apis(): Array<String> = arrayOf(API_GET_LATEST_KEY, API_SM4_ENCRYPT)

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_GET_LATEST_KEY -> fetchLatestUserKey(callback)
            API_SM4_ENCRYPT -> encryptPlainText(param, callback)
        }
    }

    private fun encryptPlainText(param: JSONObject, callback: ICallback) {
        val plainText = param.optString("plainText")
        // A missing plainText is rejected here too, since optString returns an empty string for an
        // absent key.
        if (plainText.isEmpty()) {
            fail(callback, "plainText is empty")
            return
        }
        val result = CryptoHelper.SmCrypto.getInstance().encodeContentBySM(plainText)
        // A null or empty cipher result is reported as a failure instead of being returned.
        if (result.isNullOrEmpty()) {
            fail(callback, "encrypt failed")
            return
        }
        callback.onSuccess(JSONObject().put("result", result))
    }

    private fun fetchLatestUserKey(callback: ICallback) {
        // success only formats the reply and does not touch the cache, so the cache-hit path below
        // can call it without storing the key again.
        val success: (key: UserCryptoKey) -> Unit = {
            FLog.d("InnerApi", "getLatestUserKey onSuccess")
            callback.onSuccess(JSONObject()
                    .put("encryptKey", it.encryptKey)
                    .put("iv", it.iv)
                    .put("version", it.version)
                    .put("expireTime", it.expireTime))
        }
        val failure: (code: Int, message: String?) -> Unit = { code, message ->
            FLog.d("InnerApi", "getLatestUserKey onFailure $code $message")
            fail(callback, "$code $message")
        }
        // Wraps success so that every freshly fetched key, from either transport, is cached before
        // the reply is sent.
        val onSuccess: (key: UserCryptoKey) -> Unit = {
            cachedKey = it
            success(it)
        }
        // Example: a cached key whose expireTime is one minute ahead is returned directly; once
        // expireTime is at or below the current time, a new fetch starts and the old key stays
        // cached until it is replaced.
        cachedKey?.let {
            if (it.expireTime > System.currentTimeMillis()) {
                success(it)
                return
            }
        }
        val finAppInfo = host.finAppInfo
        // Local-interface applets hand the fetch to the host over IPC, sending the serialized app
        // info and parsing the reply as UserCryptoKey; a cancel is mapped to code -1.
        if (finAppInfo.requestType == IFinAppletRequest.Type.LOCAL_INTERFACE.name) {
            host.invokeIpcApi(API_GET_LATEST_KEY) {
                request(gSon.toJson(finAppInfo), object : IpcCallbackBase.IpcResultCallback() {
                    override fun onSuccess(result: String) {
                        onSuccess.invoke(gSon.fromJson(result, UserCryptoKey::class.java))
                    }

                    override fun onFailure(errCode: Int, errMsg: String?) {
                        failure(errCode, errMsg)
                    }

                    override fun onCancel() {
                        failure(-1, "Canceled")
                    }
                })
            }
        } else {
            val finStoreConfig = finAppInfo.finStoreConfig
            val cryptType = finStoreConfig.cryptType
            val plainUserId = host.finAppConfig.userId
            var userId: String? = null
            var sm2UserId: String? = null
            // Exactly one of userId and sm2UserId is set: the user id is sent encrypted when the
            // store config asks for it, otherwise in plain form.
            if (finStoreConfig.encryptUserId) {
                sm2UserId = CryptoHelper.SmCrypto.getInstance().encodeContentBySM(plainUserId)
            } else {
                userId = plainUserId
            }
            // The request body is signed with the store's sdkSecret and cryptType, and the store
            // config is passed alongside it as JSON.
            ApiClientFactory.getApiService().getLatestUserKey(gSon.toJson(finStoreConfig), UserCryptoKeyReq(
                    finAppInfo.appId, userId, sm2UserId)
                    .apply { generateSign(finStoreConfig.sdkSecret, cryptType) })
                    .enqueue(object : RestCallback<ApiResponse<UserCryptoKeyResp>?> {
                        override fun onResponse(call: RestCall<ApiResponse<UserCryptoKeyResp>?>,
                                                response: RestResponse<ApiResponse<UserCryptoKeyResp>?>) {
                            // A successful HTTP response whose data is null is still reported as a
                            // failure with code -1.
                            if (response.isSuccessful()) {
                                val body = response.body()
                                val resp = body?.data
                                if (resp != null) {
                                    onSuccess(UserCryptoKey(resp.encryptKey, resp.iv, resp.version, resp.expireTime))
                                } else {
                                    failure(-1, "UserCryptoKeyResp is null")
                                }
                            } else {
                                FLog.d("RestUtil", "response is not successful:$response")
                                val error = ApiError.convert(response)
                                val msg = error.errorMsg
                                val content = if (msg.isNullOrBlank()) {
                                    error.bodyError
                                } else {
                                    msg
                                }
                                Throwable(content)
                                // Unsuccessful responses forward the code parsed by ApiError.convert
                                // and its message, or the body error when that message is blank.
                                failure(error.errorCode, content)
                            }
                        }

                        // Transport errors pass code -1 and a null message, so fail receives the
                        // text "-1 null".
                        override fun onFailure(call: RestCall<ApiResponse<UserCryptoKeyResp>?>, t: Throwable) {
                            FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                            failure(-1, null)
                        }
                    })
        }
    }
}
