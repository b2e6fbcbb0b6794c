/*
 * Loads applet metadata either from the store server over REST or from a host-registered local
 * interface handler. It turns the result into a FinApplet for the caller's onSuccess, or into an
 * ApiError for onError. fetchAppletByCode and fetchAppletVersion pick an endpoint and build a
 * signed request, then hand the prepared call to enqueueEncryptedCall or enqueuePlainCall
 * depending on finStoreConfig.encryptServerData. Both paths then follow the same steps: convert
 * the store payload, reject it through isWrongProjectType, fill the sequence with applySequence,
 * copy the response hashcode, and report success. Failures become localized ApiErrors and are
 * logged through recordAppletEvent, which keeps only release-type events.
 */
package com.syvonix.lib.applet.appmanager

import android.annotation.SuppressLint
import android.app.Application
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.FinApplet
import retrofit2.Call as RestCall
import retrofit2.Callback as RestCallback
import retrofit2.Response as RestResponse
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.localinterface.handler.LocalInterfaceHandlerRegistry
import com.syvonix.lib.applet.localinterface.handler.toFetchAppletInfo
import com.syvonix.lib.applet.modules.common.AppInfo2
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.ext.getLocalResString
import com.syvonix.lib.applet.modules.ext.isLessThan
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.ext.orElse
import com.syvonix.lib.applet.modules.ext.submitTask
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.network.http.ApiClientFactory
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.AppletInfoReq
import com.syvonix.lib.applet.rest.model.AppletInfoReqExt
import com.syvonix.lib.applet.rest.model.AppletInfoVersionReq
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.Exp
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchAppletInfo
import com.syvonix.lib.applet.utils.CryptoHelper
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * 从服务端或本地接口获取小程序信息
 */
internal class AppletInfoLoader(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {

    /**
     * 加载小程序信息的回调
     *
     */
    inner class AppletInfoCallback(
        private val appType: String,
        private val applet: FinApplet?,
        private val requireApplet: Boolean,
        private val allowApplet: Boolean,
        private val onError: (ApiError) -> Unit,
        private val integer: Int?,
        private val onSuccess: (FinApplet) -> Unit,
        private val errorBody: Ref.ObjectRef<String>,
        private val codeId: String,
        private val url: String
    ) : RestCallback<ApiResponse<FinStoreApp>> {

        /**
         * Handles a completed plain response. On HTTP success the payload is converted to a
         * FinApplet; when the body has no data, the applet passed to the loader is reused instead.
         * A project-type mismatch ends with error 11013 and no success callback. Otherwise the
         * sequence is filled from the requested version and the response hashcode is stored before
         * onSuccess, so the caller always receives the applet with the new hashcode.
         */
        @SuppressLint("StaticFieldLeak")
        override fun onResponse(
            call: RestCall<ApiResponse<FinStoreApp>>,
            response: RestResponse<ApiResponse<FinStoreApp>>
        ) {
            submitTask {
                if (response.isSuccessful()) {
                    val body = response.body()!!
                    val newFinApplet = body.data?.toFinApplet(
                        null, null, createStoreApi().appletStore,
                        appType, finStoreConfig.apiServer, null, body.hashcode
                    ) ?: applet!!
                    if (isWrongProjectType(requireApplet, allowApplet, newFinApplet)) {
                        onError(
                            ApiError.withError(
                                getLocalResString(
                                    application,
                                    R.string.fat_incorrect_project_type,
                                    newFinApplet.getProjectType()
                                ), 11013
                            )
                        )
                        return@submitTask
                    }
                    // applySequence runs before onSuccess and writes only when the converted
                    // applet's sequence is 0, so a sequence supplied by the server is kept.
                    applySequence(newFinApplet, integer)
                    newFinApplet.hashcode = body.hashcode

                    onSuccess.invoke(newFinApplet)
                } else {
                    // A non-successful HTTP response is converted to an ApiError, with 12003
                    // translated to the localized get-applet-info-failed text. onError fires
                    // first, then the error body is stored in the shared holder and recorded; the
                    // recorded version falls back to -1 when none was requested.
                    val apiError = ApiError.convert(response).translateSpecificError(
                        12003,
                        getLocalResString(
                            application,
                            R.string.fin_applet_error_code_get_applet_info_failed
                        ),
                        application
                    )
                    onError.invoke(apiError)
                    errorBody.element = apiError.bodyError

                    recordAppletEvent(
                        codeId, "", integer.orElse(-1), appType, false, "", "",
                        finStoreConfig.apiServer, url, errorBody.element!!, System.currentTimeMillis()
                    )
                }
            }
        }

        /**
         * Transport failures have no server error body, so the exception message is recorded as
         * the description instead. A SocketTimeoutException with a blank message is recorded as
         * "Socket timeout". Both branches report the same 12003 error to the caller.
         */
        override fun onFailure(call: RestCall<ApiResponse<FinStoreApp>>, t: Throwable) {
            if (t is SocketTimeoutException) {
                errorBody.element = t.localizedMessage?.takeIf { it.isNotBlank() } ?: "Socket timeout"
                onError.invoke(
                    ApiError.withError(
                        getLocalResString(
                            application,
                            R.string.fin_applet_error_code_get_applet_info_failed
                        ),
                        12003
                    )
                )
            } else {
                // Other failures record the exception message, or an empty string when it has
                // none.
                errorBody.element = t.localizedMessage.orEmpty()
                onError.invoke(
                    ApiError.withError(
                        getLocalResString(
                            application,
                            R.string.fin_applet_error_code_get_applet_info_failed
                        ),
                        12003
                    )
                )
            }
            // The holder is filled before this point, so the description read here is always the
            // one just set; recordAppletEvent drops the event unless appType is release.
            recordAppletEvent(
                codeId,
                "",
                integer.orElse(-1),
                appType,
                false,
                "", "", finStoreConfig.apiServer, url, errorBody.element!!, System.currentTimeMillis()
            )
        }
    }

    /**
     * Fetched through StoreManager.getOrCreate on every call, so each conversion uses the applet
     * store current at that moment.
     */
    private fun createStoreApi(): StoreManager {
        return StoreManager.getOrCreate(application)
    }

    /** The applet's info by id and version (same as fetchAppletVersion). */
    fun getAppletInfo(
        requireApplet: Boolean,
        allowApplet: Boolean,
        isLocalInterfaceApplet: Boolean,
        appId: String,
        appType: String,
        versionCode: Int?,
        applet: FinApplet?,
        grayReleaseConfig: List<GrayAppletVersionConfig>?,
        startParams: FinAppInfo.StartParams?,
        extraData: Map<String, Any>?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) = fetchAppletVersion(
        requireApplet, allowApplet, isLocalInterfaceApplet, appId, appType, versionCode, applet,
        grayReleaseConfig, startParams, extraData, onSuccess, onError
    )

    /** The applet's info by its code (QR / trial code; same as fetchAppletByCode). */
    fun getAppletInfo(
        requireApplet: Boolean,
        allowApplet: Boolean,
        codeId: String,
        versionCode: Int?,
        appType: String,
        mopQrCodeSign: String,
        applet: FinApplet?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) = fetchAppletByCode(requireApplet, allowApplet, codeId, versionCode, appType, mopQrCodeSign, applet, onSuccess, onError)

    /**
     * Fetches applet info by code id. The chosen user id goes into the request's ext list, and the
     * request is signed with the SDK secret and crypt type. The current applet's hashcode, the
     * device id and the QR-code signature are sent as separate arguments. The response path reuses
     * the passed applet when the body carries no data.
     */
    fun fetchAppletByCode(
        requireApplet: Boolean,
        allowApplet: Boolean,
        codeId: String,
        versionCode: Int?,
        appType: String,
        mopQrCodeSign: String,
        applet: FinApplet?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // memberUserId wins whenever it is non-empty; otherwise the plain userId is used. Example:
        // memberUserId "" and userId "u1" yields "u1".
        val userId =
            if (finAppConfig.memberUserId.isNotEmpty()) finAppConfig.memberUserId else finAppConfig.userId
        // encryptedUserId is null when encryptUserId is off, which steers the ext list below to
        // the plain userId entry.
        val encryptedUserId =
            if (finStoreConfig.encryptUserId) {
                CryptoHelper.getInstance().encodeContentBySM(userId)
            } else null

        // Exactly one ext entry is added: key encryptedUserId with the SM-encoded id, or key
        // userId with the raw id.
        val ext = mutableListOf<AppletInfoReqExt>().apply {
            if (encryptedUserId.isNotEmpty()) {
                add(
                    AppletInfoReqExt(
                        key = "encryptedUserId",
                        value = encryptedUserId!!
                    )
                )
            } else {
                add(
                    AppletInfoReqExt(
                        key = "userId",
                        value = userId
                    )
                )
            }
        }
        // The encrypted branch tags the request with a fresh UUID. enqueueEncryptedCall later
        // requires the decrypted response to carry the same UUID, which ties each response to this
        // request.
        if (finStoreConfig.encryptServerData) {
            val requestUuid = UUID.randomUUID().toString()
            enqueueEncryptedCall(
                requireApplet,
                allowApplet,
                codeId,
                appType,
                versionCode,
                applet,
                ApiClientFactory.getEncryptedApi().fetchEncryptedAppletInfo(
                    getGSon().toJson(finStoreConfig),
                    deviceId,
                    applet?.hashcode,
                    mopQrCodeSign,
                    AppletInfoReq(
                        finStoreConfig.apiServer,
                        codeId,
                        emptyList(),
                        ext,
                        appType
                    ).apply {
                        this.uuid = requestUuid
                        generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                ), requestUuid, onSuccess, onError
            )
        } else {
            enqueuePlainCall(
                requireApplet,
                allowApplet,
                codeId,
                appType,
                versionCode,
                applet,
                ApiClientFactory.getApi().fetchAppletInfo(
                    getGSon().toJson(finStoreConfig),
                    deviceId,
                    applet?.hashcode,
                    mopQrCodeSign,
                    AppletInfoReq(
                        finStoreConfig.apiServer,
                        codeId,
                        emptyList(),
                        ext,
                        appType
                    ).apply {
                        generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                ), onSuccess, onError
            )
        }
    }

    /**
     * Asks the host's registered local-interface handler for applet info instead of the network.
     * The handler class comes from finAppConfig; if the registry has no handler for it, error
     * 13021 is reported and nothing else runs. The handler's result is converted with the
     * LOCAL_INTERFACE type name and the caller's extraData. It goes through the same project-type
     * check as server results, but without applySequence or a hashcode.
     */
    private fun fetchLocalInterfaceApplet(
        requireApplet: Boolean,
        allowApplet: Boolean,
        appId: String,
        appType: String,
        startParams: FinAppInfo.StartParams?,
        extraData: Map<String, Any>?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit,
        preLoad: Boolean
    ) {
        val cls = finAppConfig.localInterfaceAppletHandlerClass
        val appletHandler = LocalInterfaceHandlerRegistry.getHandler(cls)
        if (appletHandler == null) {
            onError.invoke(
                ApiError.withError(
                    getLocalResString(
                        application,
                        R.string.fin_applet_error_code_local_interface_applet_handler_is_null
                    ), 13021
                )
            )
            return
        }
        // The latch is counted down on every terminal callback path (success, type mismatch,
        // error), so when preLoad is true the calling thread blocks until the handler answers.
        // With preLoad false the method returns right after handing off the request.
        val latch = CountDownLatch(1)
        val request = IFinAppletRequest.fromLocalInterface(finStoreConfig.apiServer, appId)
        // appType is parsed only when non-blank; otherwise the request keeps the type set by
        // fromLocalInterface.
        if (appType.isNotBlank()) request.setAppType(FinAppletType.parse(appType))
        request.setExtraData(extraData)
        request.setStartParams(startParams)
        appletHandler.getAppletInfo(
            application,
            request,
            object : FinCallback<FetchAppletInfo> {

                // Progress reports are ignored; only success or error end the request.
                override fun onProgress(code: Int, message: String?) {
                }

                override fun onSuccess(result: FetchAppletInfo) {
                    val newFinApplet = result.toFetchAppletInfo().toFinApplet(
                        IFinAppletRequest.Type.LOCAL_INTERFACE.name,
                        null,
                        createStoreApi().appletStore,
                        appType,
                        finStoreConfig.apiServer,
                        extraData,
                        null
                    )
                    if (isWrongProjectType(requireApplet, allowApplet, newFinApplet)) {
                        onError.invoke(
                            ApiError.withError(
                                getLocalResString(
                                    application,
                                    R.string.fat_incorrect_project_type,
                                    newFinApplet.getProjectType()
                                ), 11013
                            )
                        )
                        // The latch is released on this early return as well, so a preloading
                        // caller is not left waiting.
                        latch.countDown()
                        return
                    }
                    onSuccess.invoke(newFinApplet)
                    latch.countDown()
                }

                // The handler's error code is used both as the ApiError code and as its
                // httpStatusCode, and a null message becomes an empty string.
                override fun onError(errorCode: Int, message: String?) {
                    val apiError = ApiError.withError(message.orEmpty(), errorCode)
                    apiError.httpStatusCode = errorCode
                    onError.invoke(apiError)
                    latch.countDown()
                }
            }
        )
        if (preLoad) latch.await()
    }

    /**
     * Fetches applet info by app id through one of four routes, checked in order. A local
     * interface handler is used when isLocalInterfaceApplet is set. Review applets whose
     * versionCode is not below 0 use the version-specific endpoint. Everything else uses the
     * gray-release endpoint, encrypted or plain according to encryptServerData. Example: appType
     * review with versionCode 3 and encryption off calls fetchAppletInfoByVersion with 3; appType
     * release goes to the gray endpoint whatever the versionCode.
     */
    fun fetchAppletVersion(
        requireApplet: Boolean,
        allowApplet: Boolean,
        isLocalInterfaceApplet: Boolean,
        appId: String,
        appType: String,
        versionCode: Int?,
        applet: FinApplet?,
        grayReleaseConfig: List<GrayAppletVersionConfig>?,
        startParams: FinAppInfo.StartParams?,
        extraData: Map<String, Any>?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        if (isLocalInterfaceApplet) {
            // preLoad is passed as false, so this call returns without waiting for the handler.
            fetchLocalInterfaceApplet(
                requireApplet,
                allowApplet,
                appId,
                appType,
                startParams,
                extraData,
                onSuccess,
                onError,
                false
            )
        } else if (appType == "review" && !versionCode.isLessThan(0)) {
            // Review requests carry the user id inside AppletInfoVersionReq only on the encrypted
            // path; the plain version call sends just the app id and version.
            if (finStoreConfig.encryptServerData) {
                val requestUuid = UUID.randomUUID().toString()
                val userId =
                    if (finAppConfig.memberUserId.isNotEmpty()) finAppConfig.memberUserId else finAppConfig.userId
                enqueueEncryptedCall(
                    requireApplet,
                    allowApplet,
                    appId,
                    appType,
                    versionCode,
                    applet,
                    ApiClientFactory.getEncryptedApi().fetchEncryptedAppletInfoByVersion(
                        getGSon().toJson(finStoreConfig),
                        deviceId,
                        AppletInfoVersionReq(
                            appId,
                            versionCode!!,
                            userId
                        ).apply {
                            this.uuid = requestUuid
                            generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                        }
                    ), requestUuid, onSuccess, onError
                )
            } else {
                enqueuePlainCall(
                    requireApplet,
                    allowApplet,
                    appId,
                    appType,
                    versionCode,
                    applet,
                    ApiClientFactory.getApi().fetchAppletInfoByVersion(
                        getGSon().toJson(finStoreConfig),
                        deviceId,
                        appId,
                        versionCode!!
                    ), onSuccess, onError
                )
            }
        } else if (finStoreConfig.encryptServerData) {
            // The encrypted gray request carries the gray-release configs as given, with null
            // replaced by an empty list, and is signed with generateSignV2.
            val requestUuid = UUID.randomUUID().toString()
            enqueueEncryptedCall(
                requireApplet,
                allowApplet,
                appId,
                appType,
                versionCode,
                applet,
                ApiClientFactory.getEncryptedApi().fetchEncryptedGrayAppletInfo(
                    getGSon().toJson(finStoreConfig),
                    deviceId,
                    applet?.hashcode,
                    GrayAppletVersionReq(
                        appId,
                        grayReleaseConfig ?: emptyList(),
                        Exp()
                    ).apply {
                        this.uuid = requestUuid
                        this.generateSignV2(
                            finStoreConfig.sdkSecret,
                            finStoreConfig.cryptType
                        )
                    }
                ), requestUuid, onSuccess, onError
            )
        } else {
            // On the plain gray path with encryptUserId set, each xUserId entry is rewritten in
            // place to key encryptedUserId with an SM-encoded value. Entries with empty values are
            // left as they are, since return@forEach only moves on to the next entry. The config
            // objects come from the caller, so the caller's list shows the rewritten keys
            // afterwards.
            val configs = grayReleaseConfig ?: emptyList()
            configs.forEach { config ->
                if (config.key == "xUserId" && finStoreConfig.encryptUserId) {
                    val value = config.value.toString()
                    if (value.isEmpty()) return@forEach
                    val encryptedUserId =
                        CryptoHelper.getInstance().encodeContentBySM(value)
                    config.key = "encryptedUserId"
                    config.value = encryptedUserId
                }
            }
            enqueuePlainCall(
                requireApplet,
                allowApplet,
                appId,
                appType,
                versionCode,
                applet,
                ApiClientFactory.getApi().fetchGrayAppletInfo(
                    getGSon().toJson(finStoreConfig),
                    deviceId,
                    applet?.hashcode,
                    GrayAppletVersionReq(appId, configs, Exp()).apply {
                        this.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                ), onSuccess, onError
            )
        }
    }

    /**
     * 应用Sequence
     */
    private fun applySequence(finApplet: FinApplet?, integer: Int?) {
        // Only fills a missing sequence: a null applet or version leaves it alone, and a non-zero
        // sequence is kept. Example: sequence 0 with version 7 becomes 7; sequence 4 stays 4.
        if (finApplet != null && finApplet.sequence == 0 && integer != null) {
            finApplet.sequence = integer
        }
    }

    /**
     * 加密请求入列
     */
    @SuppressLint("CheckResult")
    private fun enqueueEncryptedCall(
        requireApplet: Boolean,
        allowApplet: Boolean,
        codeId: String,
        appType: String,
        versionCode: Int?,
        applet: FinApplet?,
        call: RestCall<ApiResponse<EncryptInfo<FinStoreApp>>>,
        requestUuid: String,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // The URL is captured before enqueueing so failure events can report it even when no
        // response arrives; errorBody holds the description that recordAppletEvent reads.
        val url: String = call.request().url.toString()
        val errorBody = Ref.ObjectRef<String>()
        call.enqueue(object : RestCallback<ApiResponse<EncryptInfo<FinStoreApp>>> {
            // Failure handling matches the plain callback: a 12003 error for the caller, then an
            // event recorded with the exception message.
            override fun onFailure(call: RestCall<ApiResponse<EncryptInfo<FinStoreApp>>>, t: Throwable) {
                if (t is SocketTimeoutException) {
                    errorBody.element = t.localizedMessage?.takeIf { it.isNotBlank() } ?: "Socket timeout"
                    onError.invoke(
                        ApiError.withError(
                            getLocalResString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                            12003
                        )
                    )
                } else {
                    errorBody.element = t.localizedMessage.orEmpty()
                    onError.invoke(
                        ApiError.withError(
                            getLocalResString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                            12003
                        )
                    )
                }
                recordAppletEvent(
                    codeId, "", versionCode.orElse(-1), appType, false, "", "",
                    finStoreConfig.apiServer, url, errorBody.element!!, System.currentTimeMillis()
                )
            }

            // Decrypts the payload with the SDK secret and accepts it only when the decrypted uuid
            // equals requestUuid. A mismatch reports error 12006 with httpStatusCode 500. When the
            // body has no data, the applet passed in is reused. The rest matches the plain
            // callback: project-type check, applySequence, hashcode copy, then onSuccess.
            @SuppressLint("StaticFieldLeak")
            override fun onResponse(
                call: RestCall<ApiResponse<EncryptInfo<FinStoreApp>>>,
                response: RestResponse<ApiResponse<EncryptInfo<FinStoreApp>>>
            ) {
                submitTask {
                    if (response.isSuccessful()) {
                        val body = response.body()!!
                        val encryptInfo = body.data
                        val newFinApplet = if (encryptInfo != null) {
                            val decryptInfo =
                                encryptInfo.decryptInfo(
                                    finStoreConfig.sdkSecret,
                                    FinStoreApp::class.java
                                )
                            if (decryptInfo.uuid == requestUuid) {
                                decryptInfo.data!!.toFinApplet(
                                    null, null, createStoreApi().appletStore,
                                    appType, finStoreConfig.apiServer, null, body.hashcode
                                )
                            } else {
                                ApiError.withError(
                                    withDefault(
                                        getLocalResString(
                                            application,
                                            R.string.fin_applet_error_code_applet_info_decrypt_failed
                                        )
                                    ), 12006
                                ).also {
                                    it.httpStatusCode = 500
                                    onError.invoke(it)
                                }
                                // After the mismatch is reported, no applet is produced from this
                                // response.
                                return@submitTask
                            }
                        } else {
                            applet
                        }
                        // Same rejection rule and error code as the plain callback.
                        if (isWrongProjectType(requireApplet, allowApplet, newFinApplet!!)) {
                            onError(
                                ApiError.withError(
                                    getLocalResString(
                                        application,
                                        R.string.fat_incorrect_project_type,
                                        newFinApplet.getProjectType()
                                    ), 11013
                                )
                            )
                            return@submitTask
                        }
                        applySequence(newFinApplet, versionCode)
                        // The hashcode comes from the outer response body, not from the decrypted
                        // data.
                        newFinApplet.hashcode = body.hashcode

                        onSuccess.invoke(newFinApplet)
                    } else {
                        // HTTP errors are handled as on the plain path: a translated 12003 error,
                        // then the error body is stored and recorded.
                        val apiError = ApiError.convert(response)
                            .translateSpecificError(
                                12003,
                                getLocalResString(application, R.string.fin_applet_error_code_get_applet_info_failed),
                                application
                            )
                        onError.invoke(apiError)
                        errorBody.element = apiError.bodyError
                        recordAppletEvent(
                            codeId, "", versionCode.orElse(-1), appType, false, "", "",
                            finStoreConfig.apiServer, url, errorBody.element!!, System.currentTimeMillis()
                        )
                    }
                }
            }
        })
    }

    /**
     * Wraps a plain call in AppletInfoCallback with a fresh error holder and the request URL, so
     * each call's failures are recorded independently.
     */
    private fun enqueuePlainCall(
        requireApplet: Boolean,
        allowApplet: Boolean,
        codeId: String,
        appType: String,
        versionCode: Int?,
        applet: FinApplet?,
        call: RestCall<ApiResponse<FinStoreApp>>,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        val url: String = call.request().url.toString()
        val errorBody = Ref.ObjectRef<String>()
        call.enqueue(
            AppletInfoCallback(
                appType,
                applet,
                requireApplet,
                allowApplet,
                onError,
                versionCode,
                onSuccess,
                errorBody,
                codeId,
                url
            )
        )
    }

    /**
     * Forwards a load event to the event recorder, but only when appletType is release; every
     * other type returns without recording. Calls from this class always pass fromCache false and
     * empty version, framework and organ values.
     */
    fun recordAppletEvent(
        appletId: String,
        appletVersion: String,
        integer: Int,
        appletType: String,
        fromCache: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        loadTime: Long
    ) {
        if (appletType != "release") {
            return
        }
        getEventRecorder().recordAppletInfoEvent(
            appletId,
            appletVersion,
            integer,
            fromCache,
            frameworkVersion,
            organId,
            apiUrl,
            url,
            desc,
            loadTime
        )
    }


    /**
     * Computed once on first use and shared by all later requests from this loader.
     */
    private val deviceId by lazy {
        AppInfo2(application).getDeviceId()
    }

    companion object {
        /**
         * Decides whether a fetched applet must be rejected. When an applet is required, it is
         * accepted if it is a component, or if it is an applet and allowApplet is true. When no
         * applet is required, only components are rejected. Example: requireApplet true,
         * allowApplet false, and an applet that is not a component give !(true && false) &&
         * !false, which is true, so it is rejected.
         */
        fun isWrongProjectType(
            requireApplet: Boolean,
            allowApplet: Boolean,
            finApplet: FinApplet
        ): Boolean {
            return if (requireApplet) {
                // 这个type是小程序时表示Applet
                !(finApplet.isApplet() && allowApplet) && !finApplet.isComponent()
            } else {
                // 这个type是组件时表示Component
                finApplet.isComponent()
            }
        }
    }

}
