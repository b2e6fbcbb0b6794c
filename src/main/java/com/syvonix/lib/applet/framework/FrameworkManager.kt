/*
 * Works out which runtime framework package a store or applet should use, makes sure that version
 * is on local storage, and reports the result through a FinSimpleCallback. Both public entry
 * points go through fetchFrameworkInfo, which gets a FrameworkInfo from a registered
 * local-interface handler, an encrypted API or a plain API, checks it, and passes it to
 * loadFrameworkIfNeeded. That method uses checkFrameworkNeedUpdate, on a background task, to
 * decide whether a matching zip archive or ftpkg package already exists. Only when none does, it
 * starts one download shared by all callers with the same store-plus-checksum token. Each download
 * is written under a per-path monitor and a file lock, checked against its checksum, then unzipped
 * (zip) or renamed into place (ftpkg); failures of release applets are also recorded as framework
 * load failures.
 */
package com.syvonix.lib.applet.framework

import android.app.Application
import android.webkit.URLUtil
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.modules.ext.addAuthHeaders
import com.syvonix.lib.applet.modules.ext.addHttpLoggingInterceptor
import com.syvonix.lib.applet.modules.ext.getLocalResString
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.sslSocketCompat
import com.syvonix.lib.applet.modules.ext.submitTask
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.network.http.ApiClientFactory
import com.syvonix.lib.applet.request.FinRequest
import com.syvonix.lib.applet.request.FinRequestManager
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.localinterface.handler.LocalInterfaceHandlerRegistry
import com.syvonix.lib.applet.utils.ContextUtil
import com.syvonix.lib.applet.utils.FileUtil
import com.syvonix.lib.applet.utils.IoUtils
import com.syvonix.lib.applet.utils.StorageUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * FrameworkManager负责获取框架信息，下载框架、解压缩框架
 *
 */
class FrameworkManager(
    private val application: Application,
    private val appConfig: FinAppConfig,
    private val statsReporter: AppletEventCallback? = null
) {

    /**
     * TAG is used by only some log calls; the others pass the class name as a literal string.
     */
    private companion object {
        private const val TAG = "FrameworkManager"
    }

    /**
     * Built lazily on the first framework download and then reused for every later download by
     * this manager. Each of the three builder calls is given 100 seconds, and the logging
     * interceptor follows appConfig.isDebugMode.
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(100L, TimeUnit.SECONDS)
            .readTimeout(100L, TimeUnit.SECONDS)
            .writeTimeout(100L, TimeUnit.SECONDS)

        builder
            .addHttpLoggingInterceptor(appConfig.isDebugMode)
            .sslSocketCompat()
            .build()
    }

    /**
     * Store-level request with no applet context: ids are blank, sequence is 0 and appletType is
     * empty. As a result the local-interface branch is never taken and recordFrameworkEvent never
     * records a failure, because it only records for "release". A null callback still lets the
     * whole fetch-and-download run; its result is simply not reported.
     */
    fun requestFramework(
        finStoreConfig: FinStoreConfig,
        callback: FinSimpleCallback<FrameworkInfo>? = null
    ) {
        fetchFrameworkInfo(
            config = finStoreConfig,
            isLocalInterfaceApplet = false,
            appId = "",
            appVersion = "",
            sequence = 0,
            appletType = "",
            inGrayRelease = false,
            groupId = "",
            frameWorkVersion = "",
            uuidEnabled = false,
            extraMap = null,
            callback = callback
        )
    }

    /**
     * Adapts the FinSimpleCallback result to two lambdas. onFailure receives (message, code), the
     * reverse of onError's (code, error) order. A null error message becomes an empty string.
     * Nullable applet fields are turned into empty strings before they reach fetchFrameworkInfo.
     */
    fun requestFrameworkForApplet(
        finApplet: FinApplet,
        finStoreConfig: FinStoreConfig,
        uuidEnabled: Boolean,
        extraMap: Map<String, Any>? = null,
        onSuccess: (FrameworkInfo) -> Unit,
        onFailure: (String, Int) -> Unit
    ) {
        fetchFrameworkInfo(
            config = finStoreConfig,
            isLocalInterfaceApplet = finApplet.isLocalInterfaceApplet,
            appId = nullToEmpty(finApplet.id),
            appVersion = nullToEmpty(finApplet.version),
            sequence = finApplet.sequence,
            appletType = nullToEmpty(finApplet.appletType),
            inGrayRelease = finApplet.inGrayRelease,
            groupId = nullToEmpty(finApplet.groupId),
            frameWorkVersion = nullToEmpty(finApplet.frameworkVersion),
            uuidEnabled = uuidEnabled,
            extraMap = extraMap,
            callback = object : FinSimpleCallback<FrameworkInfo>() {
                override fun onSuccess(result: FrameworkInfo) {
                    onSuccess.invoke(result)
                }

                override fun onError(code: Int, error: String?) {
                    onFailure.invoke(nullToEmpty(error), code)
                }
            }
        )
    }

    /**
     * Chooses one of three sources: a local-interface handler when isLocalInterfaceApplet is true,
     * otherwise the encrypted API when config.encryptServerData is set, otherwise the plain API.
     * Every successful response ends in loadFramework. Non-2xx responses and transport failures
     * end in handleError. frameWorkVersion is only used for event recording here; the version that
     * is actually loaded comes from the returned FrameworkInfo.
     */
    /** The framework info the applet needs (from its store or local-interface handler). */
    fun fetchFrameworkInfo(
        applet: FinApplet,
        config: FinStoreConfig,
        uuidEnabled: Boolean,
        extraMap: Map<String, Any>?,
        onSuccess: (FrameworkInfo) -> Unit,
        onFailure: (String, Int) -> Unit
    ) {
        fetchFrameworkInfo(
            config,
            applet.requestType == IFinAppletRequest.Type.LOCAL_INTERFACE.name,
            applet.id.orEmpty(),
            applet.version.orEmpty(),
            applet.sequence,
            applet.appletType.orEmpty(),
            applet.inGrayRelease,
            applet.groupId.orEmpty(),
            applet.frameworkVersion.orEmpty(),
            uuidEnabled,
            extraMap,
            object : FinSimpleCallback<FrameworkInfo>() {
                override fun onSuccess(result: FrameworkInfo) = onSuccess(result)

                override fun onError(code: Int, message: String?) = onFailure(message.orEmpty(), code)
            }
        )
    }

    private fun fetchFrameworkInfo(
        config: FinStoreConfig,
        isLocalInterfaceApplet: Boolean,
        appId: String,
        appVersion: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        groupId: String,
        frameWorkVersion: String,
        uuidEnabled: Boolean,
        extraMap: Map<String, Any>?,
        callback: FinSimpleCallback<FrameworkInfo>?
    ) {
        // Checks a fetched FrameworkInfo before anything is downloaded. A null object or a blank
        // version gives 12016. A blank downUrl together with a null or blank ftpkgUrl gives 12015.
        // Example: version "1.0", downUrl "" and ftpkgUrl "pkg" passes both checks and continues
        // as an ftpkg download.
        fun loadFramework(frameworkInfo: FrameworkInfo?) {
            when {
                frameworkInfo == null || frameworkInfo.version.isBlank() -> {
                    callback?.onError(
                            12016,
                            application.getLocalResString(R.string.fin_applet_framework_version_invalid)
                    )
                }
                frameworkInfo.downUrl.isBlank() && frameworkInfo.ftpkgUrl.isNullOrBlank() -> {
                    callback?.onError(
                            12015,
                            application.getLocalResString(R.string.fin_applet_framework_link_invalid)
                    )

                }
                else -> loadFrameworkIfNeeded(
                    config,
                    isLocalInterfaceApplet,
                    frameworkInfo,
                    appId,
                    appVersion,
                    sequence,
                    appletType,
                    inGrayRelease,
                    groupId,
                    uuidEnabled,
                    extraMap,
                    callback
                )
            }
        }

        // By default the error is 12004 with the generic framework-info-failed message. When the
        // server sent an ApiError, translateSpecificError turns it into a localised code and
        // message that replace the defaults. The callback is notified first, and only then is the
        // failure recorded, so a null callback still leads to a recorded event.
        fun handleError(t: Throwable, apiError: ApiError?, isEncrypt: Boolean) {
            FLog.e("FrameworkManager", "getFramework error", t)
            callback?.let { listener ->
                var code: Int = 12004
                var errorMsg: String = application.getLocalResString(R.string.fin_applet_framework_info_failed)

                if (apiError != null) {
                    val newApiError = apiError.translateSpecificError(
                        12004,
                        errorMsg,
                        application
                    )
                    code = newApiError.getErrorLocalCode(application)
                    errorMsg = newApiError.getErrorMsg(application)
                }

                listener.onError(code, errorMsg)
            }

            // The v2 path is chosen only when the encrypted request failed. It is used only to
            // build the URL written into the failure event; it does not affect the request itself.
            val api = if (isEncrypt) {
                "/api/v2/mop/"
            } else {
                "/api/v1/mop/"
            }

            recordFrameworkEvent(
                config,
                appId,
                appVersion,
                sequence,
                appletType,
                inGrayRelease,
                frameWorkVersion,
                groupId,
                config.apiServer + api + "runtime/latest-basic-pack",
                nullToEmpty(t.message)
            )
        }

        // The start event is emitted for all three sources, including a local-interface call that
        // fails at once because no handler is registered.
        statsReporter?.onEvent("get_framework_info_start", uuidEnabled)
        if (isLocalInterfaceApplet) {
            // The handler is looked up by the class configured in appConfig.
            // downloadLocalInterfaceFramework repeats this lookup, so the same handler serves both
            // the info fetch and the download.
            val localInterfaceAppletHandlerClass = appConfig.getLocalInterfaceAppletHandlerClass()
            val localInterfaceAppletHandler =
                    LocalInterfaceHandlerRegistry.getLocalInterfaceAppletHandler(localInterfaceAppletHandlerClass)
            if (localInterfaceAppletHandler == null) {
                callback?.onError(
                        13021,
                        application.getLocalResString(R.string.fin_applet_error_code_local_interface_applet_handler_is_null)
                )
                // An early return here means no done event is emitted and no failure is recorded.
                return
            }
            // The app type is set only when appletType is non-blank, so FinAppletType.parse is
            // never given an empty string.
            val request = IFinAppletRequest.fromLocalInterface(config.apiServer, appId)
            if (appletType.isNotBlank()) {
                request.setAppType(FinAppletType.parse(appletType))
            }
            request.setExtraData(extraMap)
            localInterfaceAppletHandler.getFrameworkInfo(
                application,
                request,
                object : FinSimpleCallback<FetchFrameworkInfo>() {
                    override fun onSuccess(result: FetchFrameworkInfo) {
                        statsReporter?.onEvent("get_framework_info_done", uuidEnabled)
                        // Only these five fields are copied from the handler's result; every other
                        // FrameworkInfo field keeps its default, for example sequence, which later
                        // helps name the archive file.
                        val frameworkInfo = FrameworkInfo(
                            version = result.version,
                            downUrl = result.downUrl,
                            downMd5 = result.downMd5,
                            ftpkgUrl = result.ftpkgUrl,
                            ftpkgSha256 = result.ftpkgSha256
                        )
                        loadFramework(frameworkInfo)
                    }

                    // Errors from the handler pass to the caller unchanged and are not recorded
                    // through recordFrameworkEvent.
                    override fun onError(code: Int, error: String?) {
                        FLog.d(
                                "FrameworkManager",
                                "getFramework fail code:$code error:$error"
                        )
                        callback?.onError(code, error)
                    }
                }
            )
        } else {
            if(config.encryptServerData) {
                // A fresh random uuid is sent with each request and must come back inside the
                // decrypted payload. This ties the decrypted data to this particular request.
                val uuid = UUID.randomUUID().toString()
                val gson = gSon
                // The whole store config is sent as JSON. appId is always sent empty, even when
                // the request is made for an applet; groupId is passed through as given.
                ApiClientFactory.getEncryptApi().getEncryptedFrameworkInfo(
                        json = gson.toJson(config),
                        appId = "",
                        groupId = groupId,
                        sdkVersion = "2.45.9",
                        uuid = uuid
                ).enqueue(
                    object : retrofit2.Callback<ApiResponse<EncryptInfo<FrameworkInfo>>> {
                        override fun onResponse(
                            call: retrofit2.Call<ApiResponse<EncryptInfo<FrameworkInfo>>>,
                            response: retrofit2.Response<ApiResponse<EncryptInfo<FrameworkInfo>>>
                        ) {
                            if (response.isSuccessful) {
                                val body = response.body()
                                // The done event fires before decryption is checked, so it is
                                // counted even when the uuid check below fails.
                                statsReporter?.onEvent("get_framework_info_done", uuidEnabled)
                                val decryptInfo = body?.data?.decryptInfo(config.sdkSecret, FrameworkInfo::class.java)
                                // If body.data or the decryption result is null, decryptInfo?.uuid
                                // is null and can never equal the uuid. Both cases therefore fall
                                // into the 12007 decrypt-failed branch.
                                if(decryptInfo?.uuid == uuid) {
                                    loadFramework(decryptInfo.data)
                                } else {
                                    callback?.onError(
                                        12007,
                                        application.getLocalResString(R.string.fin_applet_error_code_framework_info_decrypt_failed)
                                    )
                                }
                            } else {
                                FLog.d("RestUtil", "response is not successful:$response")
                                val apiError = ApiError.convert(response)
                                // The error message falls back to bodyError when errorMsg is
                                // blank. The ApiError itself is still passed on, so handleError
                                // can translate its code.
                                val error = apiError.errorMsg.ifBlank { apiError.bodyError }
                                handleError(Throwable(error), apiError, true)
                            }
                        }

                        override fun onFailure(
                            call: retrofit2.Call<ApiResponse<EncryptInfo<FrameworkInfo>>>,
                            t: Throwable
                        ) {
                            FLog.d(
                                "RestUtil",
                                "request onFailure:" + t.getLocalizedMessage()
                            )
                            // A transport failure has no ApiError, so handleError reports the
                            // default 12004 and the throwable's message is only logged and
                            // recorded.
                            handleError(t, null, true)
                        }
                    }
                )
            } else {
                // The unencrypted path has no uuid check. A null body.data reaches loadFramework
                // and is reported as 12016.
                ApiClientFactory.getApi().getFrameworkInfo(
                    json = gSon.toJson(config),
                    appId = "",
                    groupId = groupId,
                    sdkVersion = "2.45.9"
                ).enqueue(
                    object : retrofit2.Callback<ApiResponse<FrameworkInfo>> {
                        override fun onResponse(
                            call: retrofit2.Call<ApiResponse<FrameworkInfo>>,
                            response: retrofit2.Response<ApiResponse<FrameworkInfo>>
                        ) {
                            if (response.isSuccessful) {
                                val body = response.body()
                                statsReporter?.onEvent("get_framework_info_done", uuidEnabled)
                                loadFramework(body?.data)
                            } else {
                                FLog.d("RestUtil", "response is not successful:$response")
                                val apiError = ApiError.convert(response)
                                val error = apiError.errorMsg.ifBlank { apiError.bodyError }
                                handleError(Throwable(error), apiError, false)
                            }
                        }

                        override fun onFailure(
                            call: retrofit2.Call<ApiResponse<FrameworkInfo>>,
                            t: Throwable
                        ) {
                            FLog.d(
                                "RestUtil",
                                "request onFailure:" + t.getLocalizedMessage()
                            )
                            handleError(t, null, false)
                        }
                    }
                )
            }
        }
    }

    /**
     * 先检查是否存在相同版本的框架，有则直接回调success，无则进行下载
     */
    private fun loadFrameworkIfNeeded(
        config: FinStoreConfig,
        isLocalInterfaceApplet: Boolean,
        frameworkInfo: FrameworkInfo,
        appId: String,
        appVersion: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        groupId: String,
        uuidEnabled: Boolean,
        extraMap: Map<String, Any>?,
        callback: FinSimpleCallback<FrameworkInfo>?
    ) {
        val storeName = config.storeName
        val ftpkgUrl = frameworkInfo.ftpkgUrl

        // A non-blank ftpkgUrl makes this an ftpkg (stream) load even when downUrl is also set.
        // The ftpkg URL, the SHA-256 check and the stream storage path are then used throughout.
        val isFtpkg = !ftpkgUrl.isNullOrBlank()
        checkFrameworkNeedUpdate(config, frameworkInfo, isFtpkg, uuidEnabled) { needUpdate ->
            if (needUpdate) {
                // The ftpkg URL is preferred over downUrl. A URL that is not an http(s) URL is
                // treated as relative to the API server. Example: downUrl "/runtime/pkg.zip" with
                // no ftpkgUrl becomes config.apiServer + "/runtime/pkg.zip".
                var downUrlGetter = frameworkInfo.downUrl
                if (!ftpkgUrl.isNullOrBlank()) {
                    downUrlGetter = ftpkgUrl
                }
                if (!URLUtil.isNetworkUrl(downUrlGetter)) {
                    downUrlGetter = config.apiServer + downUrlGetter
                }
                // Because relative URLs get the server prefix, the result can only be blank when
                // both the chosen URL and config.apiServer are empty.
                if (downUrlGetter.isBlank()) {
                    callback?.onError(
                            12015,
                            application.getLocalResString(R.string.fin_applet_framework_link_invalid)
                    )
                    return@checkFrameworkNeedUpdate
                }

                // Runs for every caller that needs an update, before deduplication. It therefore
                // also runs for callers whose download is later merged into one already in
                // progress.
                FrameworkHelper.prepareDownload(application, storeName, frameworkInfo.version)
                // The request carries auth headers derived from sdkKey, fingerprint and cryptType,
                // plus groupId under the name "organId". The same request object is later sent by
                // downloadFrameworkRequest.
                val request = Request.Builder()
                    .addAuthHeaders(
                        config.sdkKey,
                        config.fingerprint,
                        config.cryptType
                    )
                    .header("organId", groupId)
                    .url(downUrlGetter)
                    .build()

                statsReporter?.onEvent("download_framework_start", uuidEnabled)
                // Callers with the same token share one download. Example: store "main" with
                // downMd5 "abc" gives "mainabc". An ftpkg load uses ftpkgSha256 instead, and an
                // empty string if that is null.
                val token = "$storeName${if (isFtpkg) nullToEmpty(frameworkInfo.ftpkgSha256) else frameworkInfo.downMd5}"
                // This callback is what each waiter sharing the token receives. On success it
                // hands back the frameworkInfo captured by this caller, not the download's data.
                val finRequest = FinRequest(
                    token,
                    request,
                    object : FinSimpleCallback<Void?>() {
                        override fun onSuccess(result: Void?) {
                            FLog.d(
                                "FrameworkManager",
                                "downloadFramework onSuccess"
                            )
                            callback?.onSuccess(frameworkInfo)
                        }

                        override fun onError(code: Int, error: String?) {
                            FLog.e(
                                TAG,
                                "downloadFramework onError code:$code error:$error"
                            )
                            // A null error from the shared download is replaced with the
                            // download-failed message, so callers always receive text.
                            callback?.onError(
                                    code,
                                    error
                                            ?: application.getLocalResString(R.string.fin_applet_error_code_download_framework_file_failed)
                            )
                        }
                    }
                )

                // 相同的下载请求只执行一次，结果分发给所有等待者
                FinRequestManager.requestWithoutDuplicate(finRequest) {
                    //本地接口小程序
                    if (isLocalInterfaceApplet) {
                        // Both download paths report back through FinRequestManager rather than
                        // through the caller's callback. That way every waiter under the token is
                        // notified, with the same success or with the same code and message.
                        downloadLocalInterfaceFramework(
                            config,
                            frameworkInfo,
                            appletType,
                            appId,
                            extraMap,
                            uuidEnabled,
                            object : FinSimpleCallback<Void?>() {
                                override fun onSuccess(result: Void?) {
                                    FinRequestManager.onRequestWithoutDuplicateSuccess(finRequest, result)
                                }

                                override fun onError(code: Int, error: String?) {
                                    FinRequestManager.onRequestWithoutDuplicateFailure(
                                        code,
                                        nullToEmpty(error),
                                        finRequest
                                    )
                                }
                            }
                        )
                    } else {
                        // downUrlGetter is passed only so failures can be recorded with it; the
                        // actual HTTP request is the one already stored in finRequest.
                        downloadFrameworkRequest(
                            config,
                            frameworkInfo,
                            downUrlGetter,
                            appId,
                            appVersion,
                            sequence,
                            appletType,
                            inGrayRelease,
                            groupId,
                            isFtpkg,
                            uuidEnabled,
                            finRequest,
                            object : FinSimpleCallback<Void?>() {
                                override fun onSuccess(result: Void?) {
                                    FinRequestManager.onRequestWithoutDuplicateSuccess(finRequest, result)
                                }

                                override fun onError(code: Int, error: String?) {
                                    FinRequestManager.onRequestWithoutDuplicateFailure(
                                        code,
                                        nullToEmpty(error),
                                        finRequest
                                    )
                                }
                            }
                        )
                    }
                }
            } else {
                // No download is needed. Because checkFrameworkNeedUpdate runs inside submitTask,
                // this success is delivered on that background task's thread and not on the
                // caller's thread.
                callback?.onSuccess(frameworkInfo)
            }
        }
    }

    /**
     * 检查是否存在相同版本的框架
     */
    fun checkFrameworkNeedUpdate(
        finStoreConfig: FinStoreConfig,
        frameworkInfo: FrameworkInfo,
        isFtpkg: Boolean,
        uuidEnabled: Boolean,
        needUpdate: (Boolean) -> Unit
    ) {
        // Every branch below calls needUpdate exactly once, with true meaning a download is
        // required. All file checks run on the submitted task, so callers get the answer
        // asynchronously.
        submitTask {
            val storeName = finStoreConfig.storeName
            val version = frameworkInfo.version
            val downMd5 = frameworkInfo.downMd5
            FLog.d("FrameworkManager", "checkFrameworkNeedUpdate:$version")
            // If the extracted framework for this version already exists, nothing is needed.
            // Otherwise an ftpkg load always needs a download, and a zip load tries to extract the
            // local archive again, asking for a download only if that fails. archiveFile is null
            // only on the ftpkg path, which returns before the non-null assertion is reached.
            fun unzipAndCallback(archiveFile: File?) {
                if (StorageUtil.isFrameworkExists(application, storeName, version)) {
                    needUpdate(false)
                    return
                } else {
                    if (isFtpkg) {
                        FLog.d(
                            TAG,
                            "checkFrameworkNeedUpdate stream framework not exists"
                        )
                        needUpdate(true)
                        return
                    }

                    FLog.d(
                        TAG,
                        "checkFrameworkNeedUpdate zip framework not exists, unzip..."
                    )
                    unzipFramework(
                        finStoreConfig,
                        frameworkInfo,
                        archiveFile!!, uuidEnabled,
                        object : FinSimpleCallback<Void?>() {
                            override fun onSuccess(result: Void?) {
                                needUpdate(false)
                            }

                            override fun onError(code: Int, error: String?) {
                                needUpdate(true)
                            }
                        }
                    )
                }
            }
            if (isFtpkg) {
                // isFtpkg is true only when ftpkgUrl is non-blank, so here the key is always
                // ftpkgSha256.
                val frameworkInfoKey = if (!frameworkInfo.ftpkgUrl.isNullOrBlank()) nullToEmpty(frameworkInfo.ftpkgSha256) else ""
                // This info file is written by FrameworkHelper.saveFrameworkInfo after a
                // successful stream download, so it describes the last ftpkg package stored for
                // the store.
                val ftpkgJson = StorageUtil.getFrameworkInfoFile(application, storeName)
                if (ftpkgJson?.exists() == true) {
                    val ftpkgJsonText = ftpkgJson.readText()
                    val ftpkgJsonStruct = gSon.fromJson(ftpkgJsonText, FrameworkInfo::class.java)
                    // A match on either checksum counts as the same package. Example: saved sha256
                    // "s1" with md5 "m" and new sha256 "s2" with md5 "m" still match through
                    // downMd5.
                    if (frameworkInfoKey == ftpkgJsonStruct.ftpkgSha256 || downMd5 == ftpkgJsonStruct.downMd5) {
                        unzipAndCallback(null)
                        return@submitTask
                    }
                }
                needUpdate(true)
                return@submitTask
            }
            // Zip path: the archive directory is scanned, and the first file whose name
            // FrameworkHelper.isSameVersion accepts decides the result; later files are not looked
            // at.
            val frameworkDir = StorageUtil.getFrameworkArchiveDir(application, storeName)
            val files = frameworkDir.listFiles()
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    val fileName = file.name

                    if (FrameworkHelper.isSameVersion(fileName, version)) {
                        // 增加md5校验
                        if (downMd5.isNullOrEmpty()) {
                            FLog.d(
                                TAG,
                                "downMd5 is empty, no need to check md5"
                            )
                            unzipAndCallback(file)
                            return@submitTask
                        }
                        val md5 = FileUtil.getFileMd5(file)
                        if (md5 == downMd5) {
                            FLog.d(
                                TAG,
                                "A framework with the same version already exists!"
                            )
                            unzipAndCallback(file)
                        } else {
                            FLog.e(
                                TAG,
                                "A framework with the same version md5 check failed"
                            )
                            // An archive whose MD5 differs is left on disk. The download that
                            // follows writes to the archive path derived from version and
                            // sequence.
                            needUpdate(true)
                        }
                        return@submitTask
                    }
                }
            }

            // Reached when the directory is missing or empty, or when no file name matches the
            // version.
            needUpdate(true)
        }
    }


    /**
     * 下载并解压框架
     */
    private fun downloadLocalInterfaceFramework(
        config: FinStoreConfig,
        frameworkInfo: FrameworkInfo,
        appletType: String,
        appId: String,
        extraMap: Map<String, Any>?,
        uuidEnabled: Boolean,
        callback: FinSimpleCallback<Void?>
    ) {
        // The whole download is done by the registered local-interface handler. This method
        // prepares the request and target file, and then checks and unzips what the handler wrote.
        // The error text falls back to a literal string when no app context is available.
        val localInterfaceAppletHandlerClass = appConfig.getLocalInterfaceAppletHandlerClass()
        val localInterfaceAppletHandler =
                LocalInterfaceHandlerRegistry.getLocalInterfaceAppletHandler(localInterfaceAppletHandlerClass)
        if (localInterfaceAppletHandler == null) {
            callback.onError(
                13021,
                ContextUtil.getAppContext()?.getString(R.string.fin_applet_error_code_local_interface_applet_handler_is_null)
                            ?: "LocalInterfaceAppletHandler object not set"
            )
            return
        }
        val request = IFinAppletRequest.fromLocalInterface(config.apiServer, appId)
        if (appletType.isNotBlank()) {
            request.setAppType(FinAppletType.parse(appletType))
        }
        request.setExtraData(extraMap)
        val storeName = config.storeName
        val md5 = frameworkInfo.downMd5.orEmpty()
        // The handler is always given zip-style info: the ftpkg URL and SHA-256 are passed as
        // empty strings, so local-interface frameworks are always handled as archives.
        val fetchFrameworkInfo = FetchFrameworkInfo(
            frameworkInfo.version,
            frameworkInfo.downUrl,
            md5,
            "",
            ""
        )
        // The target path comes from the version and the FrameworkInfo's own sequence. It is the
        // same naming scheme that downloadAndUnzipFramework uses for network downloads.
        val zipFile = StorageUtil.getFrameworkArchiveFile(
            application,
            storeName,
            frameworkInfo.version,
            frameworkInfo.sequence
        )
        localInterfaceAppletHandler.downloadFramework(
            application,
            request,
            fetchFrameworkInfo,
            zipFile,
            object : FinSimpleCallback<String?>() {
                // The handler's success value is a password. It is stored on frameworkInfo before
                // unzipping so that FrameworkHelper.unzipFramework receives it along with the
                // archive.
                override fun onSuccess(password: String?) {
                    // An empty or missing file counts as failure even though the handler reported
                    // success. The file is deleted so a later check cannot pick it up.
                    if (zipFile.length() <= 0L) {
                        FLog.e(
                            "FrameworkManager",
                            "downloadAndUnzipLocalInterfaceFramework fail! length:${zipFile.length()}"
                        )
                        zipFile.delete()
                        callback.onError(
                            10010,
                            application.getLocalResString(R.string.fat_file_not_exist)
                        )
                        return
                    }
                    // The MD5 is checked only when the fetched info supplied one. A mismatch
                    // deletes the archive and gives 12020.
                    if (md5.isNotEmpty()) {
                        val archiveFileMd5 = FileUtil.getFileMd5(zipFile)
                        if (archiveFileMd5 != md5) {
                            FLog.e(
                                "FrameworkManager",
                                "downloadAndUnzipLocalInterfaceFramework fail! archiveFileMd5:$archiveFileMd5 downMd5:$md5"
                            )
                            zipFile.delete()
                            callback.onError(
                                12020,
                                application.getLocalResString(R.string.fin_applet_framework_md5_failed)
                            )
                            return
                        }
                    }
                    //解压
                    frameworkInfo.password = password
                    unzipFramework(config, frameworkInfo, zipFile, uuidEnabled, callback)
                }

                override fun onError(code: Int, error: String?) {
                    FLog.d(
                        "FrameworkManager",
                        "downloadAndUnzipLocalInterfaceFramework fail code:$code error:$error"
                    )
                    // Any partial file is removed so that checkFrameworkNeedUpdate will not find
                    // it by version name later.
                    zipFile.delete()
                    callback.onError(code, error)
                }
            })
    }

    /**
     * 下载并解压框架
     *
     * @param isStreamLoad ftpkg离线包
     */
    private fun downloadFrameworkRequest(
        config: FinStoreConfig,
        frameworkInfo: FrameworkInfo,
        downUrl: String,
        appId: String,
        appVersion: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        groupId: String,
        isStreamLoad: Boolean,
        uuidEnabled: Boolean,
        finRequest: FinRequest<*>,
        callback: FinSimpleCallback<Void?>
    ) {
        // The try only catches exceptions thrown while the call is created and queued. Exceptions
        // inside onResponse and onFailure happen later on the client's threads and are handled by
        // the catch blocks of the methods called there.
        try {
            val version = frameworkInfo.version
            client.newCall(finRequest.request)
                .enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        val statusCode = response.code
                        FLog.d(
                            "FrameworkManager",
                            "downloadAndUnzipFramework statusCode:$statusCode"
                        )
                        // Only exactly 200 is treated as success; any other status, including
                        // other 2xx codes, goes to the error branch.
                        if (statusCode == 200) {
                            val storeName = config.storeName
                            // Stream packages are keyed by version alone, while zip archives are
                            // keyed by version and sequence.
                            val key = if (isStreamLoad) {
                                StorageUtil.getStreamFrameworkPath(application, storeName, version)
                            } else {
                                StorageUtil.getFrameworkArchivePath(
                                    application,
                                    storeName,
                                    frameworkInfo.version,
                                    frameworkInfo.sequence
                                )
                            }
                            // 以存储路径作为锁，避免同一框架被并发写入
                            synchronized(key.intern()) {
                                // intern() makes equal path strings share one monitor, so threads
                                // in this process write one path at a time. The file lock inside
                                // each method adds locking across processes. Downstream callbacks
                                // run while both are still held.
                                if (isStreamLoad) {
                                    downloadAndUnzipStreamFramework(
                                        config,
                                        frameworkInfo,
                                        response,
                                        version,
                                        uuidEnabled,
                                        callback
                                    )
                                } else {
                                    downloadAndUnzipFramework(
                                        config,
                                        frameworkInfo,
                                        response,
                                        uuidEnabled,
                                        callback
                                    )
                                }
                            }
                        } else {
                            // Non-200 responses are translated with 12023 and the download-failed
                            // message as defaults, so the server error code is used when it is
                            // present.
                            val apiError =
                                ApiError.convert(response)
                                    .translateSpecificError(
                                        12023,
                                        application.getLocalResString(R.string.fin_applet_error_code_download_framework_file_failed),
                                        application
                                    )
                            val errorMsg = apiError.getErrorMsg(application)
                            FLog.e(
                                "FrameworkManager",
                                "downloadAndUnzipFramework ${apiError.getErrorMsg(application)}"
                            )
                            callback.onError(
                                apiError.getErrorLocalCode(application),
                                errorMsg
                            )
                            recordFrameworkEvent(
                                config,
                                appId,
                                appVersion,
                                sequence,
                                appletType,
                                inGrayRelease,
                                version,
                                groupId,
                                downUrl,
                                errorMsg
                            )
                        }
                    }

                    // A transport failure always gives the generic 12023 to the caller. The
                    // exception's message is kept only in the failure record.
                    override fun onFailure(call: Call, e: IOException) {
                        val errorMsg = nullToEmpty(e.message)
                        FLog.d(
                            "FrameworkManager",
                            "downloadAndUnzipFramework error",
                            e
                        )
                        callback.onError(
                            12023,
                            application.getLocalResString(R.string.fin_applet_error_code_download_framework_file_failed)
                        )
                        recordFrameworkEvent(
                            config,
                            appId,
                            appVersion,
                            sequence,
                            appletType,
                            inGrayRelease,
                            version,
                            groupId,
                            downUrl,
                            errorMsg
                        )
                    }
                })
        } catch (e: Throwable) {
            e.printStackTrace()
            FLog.e(
                "FrameworkManager",
                "downloadAndUnzipFramework error",
                e
            )
            callback.onError(
                12023,
                application.getLocalResString(R.string.fin_applet_error_code_download_framework_file_failed)
            )
        }
    }

    /**
     * Feeds the body through a SHA-256 digest and into a core-manager decompress session opened on
     * the downloading file's path. This method writes no bytes to that file itself; the
     * RandomAccessFile is opened only to hold the file lock.
     */
    @Throws(IOException::class)
    private fun downloadAndUnzipStreamFramework(
        config: FinStoreConfig,
        frameworkInfo: FrameworkInfo,
        response: Response,
        version: String,
        uuidEnabled: Boolean,
        callback: FinSimpleCallback<Void?>
    ) {
        val storeName = config.storeName
        var downloadingFile: File? = null
        var sha256 = ""

        // Requires a non-empty downloading file. If an expected SHA-256 is given and differs, the
        // file is deleted and 12020 is reported. Otherwise the file replaces any existing
        // destination by rename. The framework is marked ready and its info saved only after the
        // rename succeeds, so the info file that checkFrameworkNeedUpdate reads always refers to a
        // package that is in place.
        fun checkAndRename() {
            val responseStatuSha256 = nullToEmpty(frameworkInfo.ftpkgSha256)
            if (downloadingFile != null && downloadingFile!!.length() > 0L) {
                // 校验sha256
                if (responseStatuSha256.isNotEmpty() && sha256 != responseStatuSha256) {
                    FLog.e(
                        "FrameworkManager",
                        "downloadAndUnzipStreamFramework fail! sha256:$sha256 ftpkgSha256:$responseStatuSha256"
                    )
                    downloadingFile?.delete()
                    callback.onError(
                        12020,
                        application.getLocalResString(R.string.fin_applet_framework_md5_failed)
                    )
                    return
                }
                val destFile = StorageUtil.getStreamFrameworkFile(application, storeName, version)
                if (destFile.exists()) {
                    destFile.delete()
                }
                val ret = downloadingFile!!.renameTo(destFile)
                if (ret) {
                    statsReporter?.onEvent("download_framework_done", uuidEnabled, mapOf(Pair("packageSize", destFile.length())))
                    FrameworkHelper.onStreamFrameworkReady(application, storeName, version, null)
                    FrameworkHelper.saveFrameworkInfo(application, storeName, frameworkInfo)
                    callback.onSuccess(null)
                    return
                }
                FLog.e("FrameworkManager", "downloadAndUnzipStreamFramework rename fail!")
                downloadingFile!!.delete()
                callback.onError(
                    12023,
                    application.getLocalResString(R.string.fin_applet_error_code_download_framework_file_failed)
                )
                return
            }
            FLog.e(
                "FrameworkManager",
                "downloadAndUnzipStreamFramework fail! length:${downloadingFile?.length()}"
            )
            downloadingFile?.delete()
            callback.onError(
                12023,
                application.getLocalResString(R.string.fin_applet_error_code_download_framework_file_failed)
            )
        }

        var lock: FileLock? = null
        var randomAccessFile: RandomAccessFile? = null
        // The id is nullable so the finally block ends the decompress session only if it was
        // actually started.
        var decompressId: Long? = null
        var inputStream: InputStream? = null
        try {
            val packageFile = StorageUtil.getStreamFrameworkDownloadingFile(application, storeName, version)
            downloadingFile = packageFile
            randomAccessFile = RandomAccessFile(packageFile, "rw")
            try {
                lock = randomAccessFile.channel.lock()
            } catch (e: Throwable) {
                e.printStackTrace()
                FLog.e(
                    "FrameworkManager",
                    "downloadAndUnzipStreamFramework fileLock error",
                    e
                )
                IoUtils.closeQuietly(randomAccessFile)
            }

            decompressId = AppletCacheChecker.getCoreManager().makeDecompressStart(packageFile.absolutePath)
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.reset()
            inputStream = response.body!!.byteStream()
            // The body is read in 4096-byte chunks until read returns -1. Each chunk goes to both
            // the digest and the decompress session, so the hash covers exactly the bytes that
            // were decompressed.
            val buffer = ByteArray(0x1000)
            var n: Int
            while ((inputStream!!.read(buffer).also { n = it }) >= 0) {
                messageDigest.update(buffer, 0, n)
                AppletCacheChecker.getCoreManager().makeDecompressUpdate(decompressId, buffer, n)
            }
            // The hex digest is kept in sha256, which checkAndRename compares with
            // frameworkInfo.ftpkgSha256.
            sha256 = FileUtil.byteArrayToHexStr(messageDigest.digest())
            IoUtils.closeQuietly(inputStream)
            // Setting the stream to null keeps the finally block from closing it a second time.
            inputStream = null
            checkAndRename()
        } catch (e: Throwable) {
            e.printStackTrace()
            FLog.e(
                "FrameworkManager",
                "downloadAndUnzipStreamLoadFramework error",
                e
            )
            // Clearing downloadingFile makes checkAndRename take its zero-length branch, so an
            // exception during the download produces a single 12023 error callback.
            downloadingFile?.delete()
            downloadingFile = null
            IoUtils.closeQuietly(inputStream)
            inputStream = null
            checkAndRename()
        } finally {
            // Runs after the callback has already fired: it releases the lock, closes the file and
            // any open stream, and ends the decompress session.
            lock?.close()
            IoUtils.closeQuietly(inputStream, randomAccessFile)
            decompressId?.let {
                AppletCacheChecker.getCoreManager().makeDecompressEnd(it)
            }
        }
    }

    /**
     * Writes the response body to the zip archive path, checks its MD5, then extracts it. The lock
     * is taken on a sibling "<archive>.lock" file because FileOutputStream opens and truncates the
     * archive itself.
     */
    @Throws(IOException::class)
    private fun downloadAndUnzipFramework(
        config: FinStoreConfig,
        frameworkInfo: FrameworkInfo,
        response: Response,
        uuidEnabled: Boolean,
        callback: FinSimpleCallback<Void?>
    ) {
        var archiveFile: File? = null

        // An empty or missing archive gives 12023. When downMd5 is non-empty, a mismatch deletes
        // the archive and gives 12020. Otherwise the done event reports the archive's size in
        // bytes, and the result of unzipFramework is passed to callback.
        fun checkAndUnzip() {
            if (archiveFile != null && archiveFile!!.length() > 0L) {
                if (!frameworkInfo.downMd5.isNullOrEmpty()) {
                    val archiveFileMd5 = FileUtil.getFileMd5(archiveFile)
                    if (archiveFileMd5 != frameworkInfo.downMd5) {
                        FLog.e(
                            "FrameworkManager",
                            "downloadAndUnzipFramework fail! archiveFileMd5:$archiveFileMd5 downMd5:${frameworkInfo.downMd5}"
                        )
                        archiveFile?.delete()
                        callback.onError(
                            12020,
                            application.getLocalResString(R.string.fin_applet_framework_md5_failed)
                        )
                        return
                    }
                }

                statsReporter?.onEvent("download_framework_done", uuidEnabled, mapOf(Pair("packageSize", archiveFile!!.length())))
                //解压
                unzipFramework(config, frameworkInfo, archiveFile!!, uuidEnabled, callback)
                return
            }
            FLog.e(
                "FrameworkManager",
                "downloadAndUnzipFramework fail! length:${archiveFile?.length()}"
            )
            archiveFile?.delete()
            callback.onError(
                12023,
                application.getLocalResString(R.string.fin_applet_error_code_download_framework_file_failed)
            )
        }

        var randomAccessFile: RandomAccessFile? = null
        var lock: FileLock? = null
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            val zipFile = StorageUtil.getFrameworkArchiveFile(
                application,
                config.storeName,
                frameworkInfo.version,
                frameworkInfo.sequence
            )
            archiveFile = zipFile
            randomAccessFile = RandomAccessFile(File(zipFile.absolutePath + ".lock"), "rw")
            try {
                lock = randomAccessFile.channel.lock()
            } catch (e: Throwable) {
                e.printStackTrace()
                FLog.e(
                    "FrameworkManager",
                    "downloadAndUnzipFramework fileLock error",
                    e
                )
                IoUtils.closeQuietly(randomAccessFile)
            }

            inputStream = response.body!!.byteStream()
            // Any existing archive at this path is truncated and overwritten. Concurrent writers
            // are kept out by the monitor and the lock file.
            fileOutputStream = FileOutputStream(zipFile)
            val buffer = ByteArray(0x1000)
            var n: Int
            while ((inputStream.read(buffer).also { n = it }) >= 0) {
                fileOutputStream.write(buffer, 0, n)
            }
            fileOutputStream.flush()
            checkAndUnzip()
        } catch (e: Throwable) {
            e.printStackTrace()
            FLog.e("FrameworkManager", "downloadAndUnzipFramework error", e)
            // Deleting and clearing archiveFile sends checkAndUnzip to its failure branch, which
            // reports 12023 once.
            archiveFile?.delete()
            archiveFile = null
            checkAndUnzip()
        } finally {
            lock?.close()
            IoUtils.closeQuietly(inputStream, fileOutputStream, randomAccessFile)
        }
    }

    /**
     * Shared by the fresh-download paths and by checkFrameworkNeedUpdate when it re-extracts an
     * existing archive. Success depends only on FrameworkHelper.unzipFramework's boolean, and
     * packageSize is always reported as 0 here.
     */
    private fun unzipFramework(
        config: FinStoreConfig,
        frameworkInfo: FrameworkInfo,
        archiveFile: File,
        uuidEnabled: Boolean,
        callback: FinSimpleCallback<Void?>
    ) {
        statsReporter?.onEvent("unzip_framework_start", uuidEnabled)
        val unzipSuccess = FrameworkHelper.unzipFramework(application, config, archiveFile, frameworkInfo)
        if (unzipSuccess) {
            statsReporter?.onEvent("unzip_framework_done", uuidEnabled, mapOf(Pair("packageSize", 0L)))
            callback.onSuccess(null)
        } else {
            callback.onError(
                13006,
                application.getLocalResString(R.string.fin_applet_framework_unzip_failed)
            )
        }
    }

    /**
     * Records a framework load failure with the current time in milliseconds, but only when
     * appletType is exactly "release". Store-level requests pass an empty appletType, so their
     * failures are never recorded.
     */
    private fun recordFrameworkEvent(
        config: FinStoreConfig,
        appId: String,
        appVersion: String,
        sequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        errorMsg: String
    ) {
        if (appletType != "release") {
            return
        }
        getEventRecorder().recordFrameworkLoadFailure(
            appId,
            appVersion,
            sequence,
            inGrayRelease,
            frameworkVersion,
            groupId,
            config.apiServer,
            url,
            errorMsg,
            System.currentTimeMillis()
        )
    }

}
