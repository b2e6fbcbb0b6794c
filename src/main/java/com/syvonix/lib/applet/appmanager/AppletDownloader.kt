/*
 * Downloads applet archives and subpackages over HTTP, checks their size and hash, and moves them
 * into the store's storage directories. The public entry points build an OkHttp request that
 * carries the common headers and an organId header, wrap it in a FinRequest and start it through
 * FinRequestManager.requestWithoutDuplicate. The private download methods then enqueue the call
 * and finish by reporting through onRequestWithoutDuplicateSuccess or
 * onRequestWithoutDuplicateFailure; each failure report passes a lambda that repeats the same
 * download with the FinRequest it is handed. Two formats are handled. When an ftpkg URL is
 * present, the body is streamed into the AppletCacheChecker decompressor and hashed with SHA-256;
 * otherwise it goes to a ".downloading" temp file that is renamed and checked by MD5.
 * Local-interface applets skip HTTP and use a registered handler.
 */
package com.syvonix.lib.applet.appmanager

import android.app.Application
import android.text.TextUtils
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.FinApplet
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.localinterface.handler.FetchAppletInfoMapper
import com.syvonix.lib.applet.localinterface.handler.LocalInterfaceHandlerRegistry
import com.syvonix.lib.applet.model.FinAppStreamLoadUnzippedInfo
import com.syvonix.lib.applet.modules.common.getEventRecorder
import com.syvonix.lib.applet.modules.ext.addCommonHeaders
import com.syvonix.lib.applet.modules.ext.addHttpLoggingInterceptor
import com.syvonix.lib.applet.modules.ext.deleteFiles
import com.syvonix.lib.applet.modules.ext.getLocalResString
import com.syvonix.lib.applet.modules.ext.ifNullUse
import com.syvonix.lib.applet.modules.ext.listAllFiles
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.sslSocketCompat
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logDownloadRequest
import com.syvonix.lib.applet.modules.log.logDownloadResponse
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.request.FinRequest
import com.syvonix.lib.applet.request.FinRequestManager
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchPackage
import com.syvonix.lib.applet.utils.FileUtil
import com.syvonix.lib.applet.utils.IoUtils
import com.syvonix.lib.applet.utils.StorageUtil
import org.json.JSONObject
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * Downloader for Applet related files, including apps.zip and subpackages
 */
class AppletDownloader(
        private val application: Application,
        private val finAppConfig: FinAppConfig,
        private val finStoreConfig: FinStoreConfig
) {

    /**
     * The client is built lazily, once per downloader, and every HTTP download in this class
     * shares it. The 100-second connect, read and write timeouts allow for large archives on slow
     * links. The logging interceptor is configured from the config's debug flag.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .addHttpLoggingInterceptor(finAppConfig.isDebugMode)
                .sslSocketCompat()
                .build()
    }

    /**
     * This getter calls StoreManager.getOrCreate on every access instead of caching the store, so
     * appletDao below also resolves through it each time it is read.
     */
    private val store
        get() = StoreManager.getOrCreate(application)
    private val appletDao
        get() = store.appletStore

    /** The stored applet of this id and type (same as findApplet). */
    fun queryApplet(appId: String?, appType: String?): FinApplet? = findApplet(appId, appType)

    /** The stored applet of this id and type (same as findApplet). */
    fun getApplet(appId: String?, appType: String?): FinApplet? = findApplet(appId, appType)

    /**
     * Returns the stored applet only when it can be used as is. It needs a non-blank id and type,
     * a database row and a non-null frameworkVersion. For a single-archive applet the stored path
     * must also match the expected layout and the file must exist on disk. Example: appId "a1" and
     * appType "release" with the path ".../a1/release/1.0/m/a1.zip" returns the applet when that
     * file exists, and returns null once the file has been deleted.
     */
    fun findApplet(appId: String?, appType: String?): FinApplet? {
        if (appId.isNullOrBlank()) {
            return null
        }

        if (appType.isNullOrBlank()) {
            return null
        }

        // FinAppletType.parse turns the type string into the enum that the DAO lookup expects; a
        // missing row ends the lookup with null.
        val applet = appletDao.loadByType(appId, FinAppletType.parse(appType)) ?: return null

        // An applet split into subpackages is accepted without any file check, because each
        // subpackage is a separate file that is downloaded on its own; only frameworkVersion is
        // required here.
        if (!applet.packages.isNullOrEmpty()) {
            return if (applet.frameworkVersion != null) applet else null
        }

        val appletPathStr = applet.path

        // Because && binds tighter than ||, a path ending in the stream-package suffix passes this
        // test whatever its appId/appType segments are, while a plain zip must both contain
        // "<appId>/<appType>" and end with "<appId>.zip".
        return if (appletPathStr.isNullOrEmpty() || applet.frameworkVersion == null) {
            null
        } else if (
                appletPathStr.contains("$appId/$appType") && appletPathStr.endsWith("$appId.zip")
                || appletPathStr.endsWith(StorageUtil.STREAMPACKAGE_FILE_SUFFIX)
        ) {
            val appletPath = File(appletPathStr)
            if (appletPath.exists()) {
                applet
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Converts the app info into a FinApplet and downloads one package of it, always with inGray
     * false, so AppletCacheChecker's stream-load flag for the app is updated.
     */
    fun downloadAppletByInfo(
            finAppInfo: FinAppInfo,
            pack: Package,
            callback: FinCallback<File>
    ) {
        val finApplet = finAppInfo.toFinApplet()
        downloadPackage(false, finAppInfo.frameworkVersion, finApplet, pack, callback)
    }

    /**
     * Unpacks the FinApplet into plain values before the real work: null strings become "" and a
     * null sequence becomes -1, so the private methods below never deal with nulls in these
     * fields.
     */
    fun downloadPackage(
            inGray: Boolean,
            expectedFrameworkVersion: String,
            finApplet: FinApplet,
            pack: Package,
            callback: FinCallback<File>
    ) {
        return downloadPackageFile(
                inGray, finApplet,
                finApplet.id.nullToEmpty(),
                finApplet.version.nullToEmpty(),
                finApplet.sequence ifNullUse -1,
                finApplet.appletType.nullToEmpty(),
                finApplet.fileMd5.nullToEmpty(),
                finApplet.inGrayRelease,
                expectedFrameworkVersion,
                finApplet.groupId.nullToEmpty(),
                pack,
                finApplet.extraData,
                callback
        )
    }

    /**
     * Download the applet package.
     * Error will be passed to the callback if any fail occurs while downloading the package.
     *
     * @param applet The applet info
     */
    /** Downloads the applet's whole package (same as downloadAppletFile). */
    fun downloadApplet(inGray: Boolean, applet: FinApplet, expectedFrameworkVersion: String, callback: FinCallback<File>) =
        downloadAppletFile(inGray, applet, expectedFrameworkVersion, callback)

    /**
     * Downloads the applet's main archive. It prefers ftpkgUrl over url, and a non-empty ftpkgUrl
     * switches to the stream-load format that is hashed with SHA-256 instead of MD5. A blank URL
     * fails at once with 12012 and sends no request. The request is keyed by its URL in
     * FinRequestManager.
     */
    fun downloadAppletFile(
            inGray: Boolean,
            applet: FinApplet,
            expectedFrameworkVersion: String,
            callback: FinCallback<File>
    ) {
        var downloadUrl = applet.url.nullToEmpty()
        var isGzipPackage = false
        // Outside gray mode the AppletCacheChecker flag records which format this applet uses
        // (true for stream load, false otherwise). A gray download leaves that flag as it is.
        if (!TextUtils.isEmpty(applet.ftpkgUrl)) {
            downloadUrl = applet.ftpkgUrl
            isGzipPackage = true
            if (!inGray) {
                AppletCacheChecker.initialize()
                AppletCacheChecker.setAppletStreamLoad(applet.id, true)
            }
        } else if (!inGray) {
            AppletCacheChecker.setAppletStreamLoad(applet.id, false)
        }
        if (downloadUrl.isBlank()) {
            callback.onError(
                    12012,
                    application.getLocalResString(R.string.fin_applet_applet_url_null).withDefault()
            )
            return
        }
        val organId = applet.groupId.nullToEmpty()
        val s = Request.Builder().addCommonHeaders(
            finStoreConfig.sdkKey,
            finStoreConfig.fingerprint,
            finStoreConfig.cryptType
        ).header("organId", organId).url(downloadUrl).build()
        // The FinRequest bundles the URL, the built request and the caller's callback; results and
        // progress reach the caller only through it.
        val finRequest = FinRequest(downloadUrl, s, callback)
        // The lambda is the work handed to requestWithoutDuplicate; it starts the actual HTTP
        // download with this same FinRequest.
        FinRequestManager.requestWithoutDuplicate(finRequest) {
            /* download / update app.zip file */
            downloadApplet(applet, downloadUrl, expectedFrameworkVersion, isGzipPackage, finRequest)
        }
    }

    /**
     * Get the List of [File] that are older versions of the applet, i.e., the olds apps.zip
     *
     * @param applet      the applet
     */
    private fun getOldAppletArchives(applet: FinApplet?): List<File>? {
        // Returns null instead of an empty list whenever the applet, its id, type or fileMd5 is
        // missing, or when the archive directory does not exist, so cleanOldArchives then deletes
        // nothing.
        if (applet == null) {
            return null
        }
        val appId = applet.id
        if (appId.isNullOrBlank()) {
            return null
        }
        val appletType = applet.appletType
        if (appletType.isNullOrBlank()) {
            return null
        }
        val fileMd5 = applet.fileMd5
        if (fileMd5.isNullOrBlank()) {
            return null
        }

        val appletRoot =
                StorageUtil.getAppletArchiveDir(
                    application,
                    finStoreConfig.storeName,
                    appId
                )
        if (!appletRoot.exists() || !appletRoot.isDirectory) {
            return null
        }

        // Only the subdirectories named after a FinAppletType value are examined; any other
        // entries in the applet root are ignored.
        val appletRoots = appletRoot.listFiles(AppletTypeFilter)

        if (appletRoots == null || appletRoots.isEmpty()) {
            return null
        }

        val version = applet.version
        val packages = applet.packages

        // Each type directory is searched recursively with a filter that knows its own directory
        // name and the current version, MD5 and packages; the per-directory results are flattened
        // into one list of files to delete.
        val olds = appletRoots.map {
            val type = it.name
            it.listAllFiles(
                    OldArchiveFilter(
                            type,
                            packages,
                            appletType,
                            version,
                            fileMd5,
                            appId
                    )
            )
        }.flatten()

        FLog.d(TAG, "getOldAppletArchiveFiles ${olds.map { it.absolutePath }}")

        return olds
    }

    /**
     * Performs one HTTP attempt for the main archive, using the request stored in finRequest. The
     * isGzipPackage flag selects between the stream-load path (decompress plus SHA-256) and the
     * zip path (temp file plus MD5). Every outcome ends in exactly one success or failure report
     * to FinRequestManager.
     */
    private fun downloadApplet(
            applet: FinApplet,
            url: String,
            frameworkVersion: String,
            isGzipPackage: Boolean,
            finRequest: FinRequest<File>
    ) {
        val appId = applet.id.nullToEmpty()
        val appVersion = applet.version.nullToEmpty()
        val appSequence = applet.sequence ifNullUse -1
        val appletType = applet.appletType.nullToEmpty()
        val fileMd5 = applet.fileMd5.nullToEmpty()
        val inGrayRelease = applet.inGrayRelease
        val organId = applet.groupId.nullToEmpty()
        FLog.d(TAG, "downloadApplet frameworkVersion:$frameworkVersion;finRequest:$finRequest")
        logDownloadRequest(appId, url)
        // enqueue runs these callbacks on OkHttp's dispatcher threads, so the file writes, hash
        // checks and FinRequestManager reports below all happen off the caller's thread.
        client.newCall(finRequest.request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val errorMsg = e.message.nullToEmpty()
                logDownloadResponse(false, appId, url, null, errorMsg)
                // A transport failure is reported as 12024 with a retry lambda. A download-failure
                // event is recorded as well, though recordEvent keeps it only for release applets.
                handleDownloadError(
                    12024,
                    application.getLocalResString(R.string.fin_applet_error_code_download_applet_file_failed),
                    applet, url, frameworkVersion, isGzipPackage, finRequest
                )
                recordEvent(
                        appId, appVersion, appSequence, appletType, inGrayRelease, frameworkVersion, organId,
                        url, errorMsg
                )
            }

            override fun onResponse(call: Call, response: Response) {
                val statusCode = response.code
                FLog.d(TAG, "statusCode : $statusCode")
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // goes through the ApiError branch below.
                if (statusCode == 200) {
                    if (isGzipPackage) {
                        val streamFrameworkVersion = frameworkVersion.ifEmpty { "" }
                        val archivePath = StorageUtil.getStreamLoadAppletFile(
                            application,
                            finStoreConfig.storeName,
                            streamFrameworkVersion,
                            appId
                        ).absolutePath
                        // The target file and its parent directories are created before streaming,
                        // and the decompressor is then pointed at this path. saveAndHashResponse
                        // deletes the file again if reading the body throws an IOException.
                        val archiveFile = File(archivePath).apply {
                            if (!exists()) {
                                if (parentFile?.exists() != true) {
                                    parentFile?.mkdirs()
                                }
                                createNewFile()
                            }
                        }
                        val bytesha256 = saveAndHashResponse(
                            response, finRequest, applet.ftpkgSha256, applet.name,
                            appId, url, archivePath, archiveFile
                        )
                        // A null digest becomes "". installApplet then finds the deleted file's
                        // length to be zero and reports 12024 before any hash comparison.
                        val realSha256 = if (bytesha256 != null) FileUtil.byteArrayToHexStr(bytesha256) else ""
                        installApplet(
                            archiveFile, applet, realSha256, applet.ftpkgSha256,
                            url, streamFrameworkVersion, finRequest
                        )
                    } else {
                        // Zip archives live in a directory derived from the app id, type, version
                        // and the applet's fileMd5, so each version and content hash gets its own
                        // folder.
                        val archivePath =
                            StorageUtil.getAppletArchivePath(
                                application,
                                finStoreConfig.storeName,
                                appId,
                                appletType,
                                appVersion,
                                fileMd5
                            )
                        val dir = File(archivePath)
                        if (!dir.exists()) {
                            try {
                                dir.mkdirs()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        var tmpFile: File? = null
                        var archiveFile: File? = null
                        var input: InputStream? = null
                        var output: FileOutputStream? = null
                        try {
                            val archiveName = getAppletZipName(appId)
                            val archiveFilePath = joinArchivePath(archivePath, archiveName)
                            archiveFile = File(archiveFilePath)
                            // The body is written to "<name>.downloading" first, so a half-written
                            // file never sits at the final archive name.
                            tmpFile = File("$archiveFilePath.downloading")
                            input = response.body!!.byteStream()
                            output = FileOutputStream(tmpFile)
                            val buffer = ByteArray(1024 * 4)
                            while (true) {
                                val n = input.read(buffer)
                                if (n >= 0) {
                                    output.write(buffer, 0, n)
                                } else {
                                    break
                                }
                            }
                            output.flush()
                            // The old archive is deleted before the rename because File.renameTo
                            // does not reliably overwrite an existing target.
                            if (archiveFile.exists()) {
                                archiveFile.delete()
                            }
                            // An empty body counts as a failed download: the temp file is removed
                            // and archiveFile is set to null, which leads to 12024 below.
                            if (tmpFile.length() <= 0) {
                                tmpFile.delete()
                                archiveFile = null
                            } else if (!tmpFile.renameTo(archiveFile)) {
                                tmpFile.delete()
                                archiveFile.delete()
                                archiveFile = null
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            logDownloadResponse(
                                false,
                                appId,
                                url,
                                archiveFile?.name,
                                e.localizedMessage
                            )
                            tmpFile?.delete()
                            archiveFile?.delete()
                            archiveFile = null
                        } finally {
                            IoUtils.closeQuietly(input, output)
                        }

                        // The MD5 check is skipped when the applet has no fileMd5; a mismatch
                        // reports 12018. These retries pass isGzipPackage as false because this
                        // branch only handles zip archives.
                        if (archiveFile == null || archiveFile.length() <= 0) {
                            /* download apps.zip failed */
                            handleDownloadError(
                                12024,
                                application.getLocalResString(
                                    R.string.fin_applet_error_code_download_applet_file_failed
                                ),
                                applet, url, frameworkVersion, false, finRequest
                            )
                        } else if (fileMd5.isNotEmpty() && FileUtil.getFileMd5(archiveFile) != fileMd5) {
                            logDownloadResponse(
                                false, appId, url, archiveFile.name,
                                application.getLocalResString(R.string.fin_applet_applet_md5_failed)
                            )
                            handleDownloadError(
                                12018,
                                application.getLocalResString(R.string.fin_applet_applet_md5_failed).withDefault(),
                                applet, url, frameworkVersion, false, finRequest
                            )
                        } else {
                            logDownloadResponse(true, appId, url, archiveFile.name, null)
                            FinRequestManager.onRequestWithoutDuplicateSuccess(finRequest, archiveFile)
                        }
                    }
                } else {
                    // ApiError.convert reads the failed response, and translateSpecificError falls
                    // back to 12024 with the download-failed message. The resulting local code and
                    // message are used both for the failure report and for the recorded event.
                    val apiError = ApiError.convert(response)
                    val specificApiError = apiError.translateSpecificError(
                            12024,
                            application.getLocalResString(
                                    R.string.fin_applet_error_code_download_applet_file_failed),
                            application)
                    val specificErrorMsg = specificApiError.getErrorMsg(application).nullToEmpty()

                    logDownloadResponse(false, appId, url, null, specificErrorMsg)
                    handleDownloadError(
                            specificApiError.getErrorLocalCode(application),
                            specificErrorMsg,
                            applet, url, frameworkVersion, isGzipPackage, finRequest
                    )

                    recordEvent(
                            appId, appVersion, appSequence, appletType, inGrayRelease, frameworkVersion, organId,
                            url, specificErrorMsg
                    )
                }
            }
        })
    }

    /**
     * Reports a main-archive failure. The lambda re-runs downloadApplet with the same applet, URL,
     * framework version and format, but with the FinRequest that FinRequestManager supplies.
     */
    private fun handleDownloadError(
            errCode: Int,
            errMsg: String,
            applet: FinApplet,
            url: String,
            frameworkVersion: String,
            isGzipPackage: Boolean,
            finRequest: FinRequest<File>
    ) {
        FinRequestManager.onRequestWithoutDuplicateFailure(errCode, errMsg, finRequest) {
            downloadApplet(applet, url, frameworkVersion, isGzipPackage, it)
        }
    }

    /**
     * Downloads one package through the handler registered under the configured class name instead
     * of over HTTP. The target file lies inside the same version and MD5 archive directory as HTTP
     * zips. On success the file must exist and, when the package has an MD5, match it; the string
     * the handler returns is stored as the package password. Each failure path passes a lambda
     * that calls this method again with the new FinRequest.
     */
    private fun downloadLocalInterfaceApplet(
            finApplet: FinApplet,
            appId: String,
            appletType: String,
            appVersion: String,
            fileMd5: String,
            pack: Package,
            downloadUrl: String,
            saveFileName: String,
            extraData: Map<String, Any>?,
            finRequest: FinRequest<File>,
            callback: FinCallback<File>?
    ) {
        val localInterfaceAppletHandler =
                LocalInterfaceHandlerRegistry.get(finAppConfig.localInterfaceAppletHandlerClass)
        // No handler is registered for the configured class, so the request fails with 13021; the
        // retry lambda calls this method again and looks the handler up once more.
        if (localInterfaceAppletHandler == null) {
            FinRequestManager.onRequestWithoutDuplicateFailure(
                    13021,
                    application.getLocalResString(
                            R.string.fin_applet_error_code_local_interface_applet_handler_is_null
                    ),
                    finRequest
            ) {
                downloadLocalInterfaceApplet(
                        finApplet, appId, appletType, appVersion, fileMd5, pack, downloadUrl,
                        saveFileName, extraData, it, callback
                )
            }
            return
        }
        val finAppletRequest = IFinAppletRequest.fromLocalInterface(finStoreConfig.apiServer, appId)
        if (appletType.isNotBlank()) finAppletRequest.setAppType(FinAppletType.parse(appletType))
        finAppletRequest.setExtraData(extraData)
        val applet = FetchAppletInfoMapper.map(finApplet)
        // FetchPackage copies the package fields one to one, except that null page entries become
        // "" so the handler gets a list of non-null strings.
        val fetchPackage = FetchPackage(
                pack.fileMd5,
                pack.fileUrl,
                pack.filename,
                pack.ftpkgUrl,
                pack.ftpkgSha256,
                pack.independent,
                pack.name,
                pack.pages?.map { it.nullToEmpty() },
                pack.root
        )
        val zipPath = StorageUtil.getAppletArchivePath(
                application,
                finStoreConfig.storeName,
                appId,
                appletType,
                appVersion,
                fileMd5
        )
        // The check uses the package's own MD5. The applet's fileMd5 only names the directory the
        // file is saved in.
        val md5 = pack.fileMd5.nullToEmpty()
        val file = File(zipPath)
        if (!file.exists()) {
            try {
                file.mkdirs()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        val archivePath = joinArchivePath(zipPath, saveFileName)
        val saveFile = File(archivePath)
        // This rejects a saveFileName that resolves outside the archive directory. Example: with
        // the directory /s/a1/1.0/m and the name "../x.zip", the canonical path /s/a1/1.0/x.zip
        // does not start with "/s/a1/1.0/m/", so the request fails with 12014 and the handler is
        // never called.
        if (!isInsideDir(file, saveFile)) {
            FinRequestManager.onRequestWithoutDuplicateFailure(
                    12014,
                    application.getLocalResString(
                            R.string.fin_applet_error_code_applet_subpackage_filename_invalid
                    ).withDefault(),
                    finRequest
            ) {
                downloadLocalInterfaceApplet(
                        finApplet, appId, appletType, appVersion, fileMd5, pack, downloadUrl,
                        saveFileName, extraData, it, callback
                )
            }
            return
        }
        FLog.d(TAG, "downloadLocalInterfaceSubpackage, $appId, ${pack.filename}")
        localInterfaceAppletHandler.downloadApplet(
                application,
                finAppletRequest,
                applet,
                fetchPackage,
                saveFile,
                object : FinCallback<String> {
                    // The handler's success value is taken as the package password. The file is
                    // then checked before success is reported.
                    override fun onSuccess(password: String?) {
                        // A missing file gives 10010 and an MD5 mismatch gives 12019. When the
                        // package has no MD5 the file is accepted without any check.
                        val err = if (!saveFile.exists()) {
                            Pair(10010, application.getLocalResString(R.string.fat_file_not_exist))
                        } else if (md5.isEmpty() || FileUtil.getFileMd5(saveFile) == md5) {
                            null
                        } else {
                            Pair(
                                    12019,
                                    application.getLocalResString(
                                            R.string.fin_applet_error_code_applet_subpackage_check_md5_failed
                                    ).withDefault()
                            )
                        }
                        err?.let { pair ->
                            FinRequestManager
                                    .onRequestWithoutDuplicateFailure(pair.first, pair.second, finRequest) {
                                        downloadLocalInterfaceApplet(
                                                finApplet,
                                                appId,
                                                appletType,
                                                appVersion,
                                                fileMd5,
                                                pack,
                                                downloadUrl,
                                                saveFileName,
                                                extraData,
                                                it,
                                                callback
                                        )
                                    }
                        } ?: run {
                            FLog.d(TAG, "downloadLocalInterfaceSubpackage success, $appId, ${pack.filename}")
                            // The password is written onto the caller's Package object before
                            // success is reported, so whoever holds that Package can read it once
                            // the download completes.
                            pack.password = password
                            FinRequestManager.onRequestWithoutDuplicateSuccess(finRequest, saveFile)
                        }
                    }

                    // Progress from the handler goes straight to the original callback, which may
                    // be null, not through finRequest.
                    override fun onProgress(progress: Int, info: String?) {
                        callback?.onProgress(progress, info)
                    }

                    override fun onError(errCode: Int, errMsg: String?) {
                        FLog.e(TAG, "downloadLocalInterfaceSubpackage error, $appId, ${pack.filename},$errMsg")
                        FinRequestManager
                                .onRequestWithoutDuplicateFailure(errCode, errMsg.nullToEmpty(), finRequest) {
                                    downloadLocalInterfaceApplet(
                                            finApplet,
                                            appId,
                                            appletType,
                                            appVersion,
                                            fileMd5,
                                            pack,
                                            downloadUrl,
                                            saveFileName,
                                            extraData,
                                            it,
                                            callback
                                    )
                                }
                    }
                }
        )
    }

    /**
     * Performs one HTTP attempt for a subpackage. In stream-load format the body is decompressed
     * and SHA-256 checked by installSubpackage. Otherwise saveResponseToFile writes the zip and
     * verifySubpackageMd5 checks it. Failures go through handleSubpackageError, whose retry lambda
     * calls this method again with every argument unchanged except the FinRequest.
     */
    private fun downloadSubpackage(
            finApplet: FinApplet,
            appId: String,
            appVersion: String,
            sequence: Int,
            appletType: String,
            fileMd5: String,
            inGrayRelease: Boolean,
            frameworkVersion: String,
            organId: String,
            pack: Package,
            url: String,
            saveFileName: String,
            isGzipPackage: Boolean,
            inGray: Boolean,
            finRequest: FinRequest<File>
    ) {

        FLog.d(TAG, "downloadSubpackage finRequest : $finRequest")
        logDownloadRequest(appId, url)
        client.newCall(finRequest.request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val statusCode = response.code
                FLog.d(TAG, "statusCode : $statusCode")
                if (statusCode == 200) {
                    if (isGzipPackage) {
                        // The stream-load download target depends on the framework version, the
                        // app id and the package. installSubpackage later moves it to its final
                        // location.
                        val destFile = StorageUtil.getStreamLoadPackageDownloadFile(
                            application,
                            finStoreConfig.storeName,
                            frameworkVersion,
                            appId,
                            pack
                        )

                        if (!destFile.exists()) {
                            if (destFile.parentFile?.exists() != true) {
                                destFile.parentFile?.mkdirs()
                            }
                            destFile.createNewFile()
                        }

                        // The expected hash is the package's ftpkgSha256, with null treated as "".
                        // The actual digest comes back as raw bytes and is turned into a hex
                        // string for comparison.
                        val bytesha256 = saveAndHashResponse(
                            response, finRequest, pack.ftpkgSha256.nullToEmpty(), saveFileName,
                            appId, url, destFile.absolutePath, destFile
                        )
                        val realSha256 = if (bytesha256 != null) FileUtil.byteArrayToHexStr(bytesha256) else ""
                        installSubpackage(
                                destFile, finApplet, appId, appVersion, sequence, appletType,
                                fileMd5, inGrayRelease, organId, saveFileName, realSha256, pack,
                                pack.ftpkgSha256 ?: "", url, frameworkVersion, finRequest, inGray
                        )
                    } else {
                        // packMd5 is the subpackage's own hash used for verification, while
                        // fileMd5 is the applet's hash and only locates the directory in
                        // saveResponseToFile.
                        val packMd5 = pack.fileMd5.nullToEmpty()
                        val archiveFile = saveResponseToFile(
                            response, finRequest, appId, url,
                            saveFileName, appletType, appVersion, fileMd5
                        )
                        verifySubpackageMd5(
                                archiveFile, finApplet, appId, appVersion, sequence, appletType,
                                fileMd5, packMd5, inGrayRelease, organId, saveFileName, pack,
                                url, frameworkVersion, finRequest, inGray
                        )
                    }
                } else {
                    // For non-200 responses the fallback code is 12017 instead of the 12024 used
                    // for the main archive.
                    val apiError = ApiError.convert(response)
                    val specificApiError = apiError.translateSpecificError(
                            12017,
                            application.getLocalResString(
                                    R.string.fin_applet_error_code_download_applet_subpackage_failed)
                                    .withDefault(),
                            application)
                    val specificErrorMsg = specificApiError.getErrorMsg(application).nullToEmpty()

                    logDownloadResponse(false, appId, url, null, specificErrorMsg)
                    handleSubpackageError(
                            specificApiError.getErrorLocalCode(application),
                            specificErrorMsg,
                            finApplet,
                            appId,
                            appVersion,
                            sequence,
                            appletType,
                            fileMd5,
                            inGrayRelease,
                            frameworkVersion,
                            organId,
                            pack,
                            url,
                            saveFileName,
                            isGzipPackage,
                            inGray,
                            finRequest
                    )

                    recordEvent(
                            appId, appVersion, sequence, appletType, inGrayRelease,
                            frameworkVersion, organId, url, specificErrorMsg
                    )
                }
            }

            // A transport failure is reported as 12017, keeping the original isGzipPackage and
            // inGray values so the retry uses the same format and destination.
            override fun onFailure(call: Call, e: IOException) {
                val errorMsg = e.message.nullToEmpty()
                logDownloadResponse(false, appId, url, null, errorMsg)
                handleSubpackageError(
                    12017,
                    application.getLocalResString(R.string.fin_applet_error_code_download_applet_subpackage_failed)
                        .withDefault(),
                    finApplet,
                    appId,
                    appVersion,
                    sequence,
                    appletType,
                    fileMd5,
                    inGrayRelease,
                    frameworkVersion,
                    organId,
                    pack,
                    url,
                    saveFileName,
                    isGzipPackage,
                    inGray,
                    finRequest
                )
                recordEvent(
                        appId, appVersion, sequence, appletType, inGrayRelease,
                        frameworkVersion, organId, url, errorMsg
                )
            }
        })
    }

    /**
     * Chooses the package URL and file name before starting the download. A non-empty ftpkgUrl
     * wins over fileUrl and marks stream-load format. A blank URL fails with 12013. The file name
     * falls back from filename to name plus ".zip" (name "sub1" gives "sub1.zip"), and when both
     * are blank the request fails with 12014. Both failures go to the callback directly, without a
     * FinRequest.
     */
    private fun downloadPackageFile(
            inGray: Boolean,
            finApplet: FinApplet,
            appId: String,
            appVersion: String,
            appSequence: Int,
            appletType: String,
            fileMd5: String,
            inGrayRelease: Boolean,
            expectedFrameworkVersion: String,
            organId: String,
            pack: Package,
            extraData: Map<String, Any>?,
            callback: FinCallback<File>
    ) {
        var downloadUrl = pack.fileUrl.nullToEmpty()
        var isGzipPackage = false
        if (!pack.ftpkgUrl.isNullOrEmpty()) {
            downloadUrl = pack.ftpkgUrl.toString()
            if (!inGray) {
                AppletCacheChecker.initialize()
                AppletCacheChecker.setAppletStreamLoad(appId, true)
            }
            isGzipPackage = true
        } else if (!inGray) {
            AppletCacheChecker.setAppletStreamLoad(appId, false)
        }
        if (downloadUrl.isBlank()) {
            callback.onError(
                    12013,
                    application.getLocalResString(R.string.fin_applet_error_code_applet_subpackage_download_url_invalid).withDefault()
            )
            return
        }
        var packageFileName = pack.filename
        if (packageFileName.isNullOrBlank()) {
            packageFileName = pack.name
            if (packageFileName.isNullOrBlank()) {
                callback.onError(
                        12014,
                        application.getLocalResString(R.string.fin_applet_error_code_applet_subpackage_filename_invalid).withDefault()
                )
                return
            }
            packageFileName = "$packageFileName.zip"
        }
        val saveFileName: String = packageFileName
        val s = Request.Builder().addCommonHeaders(
            finStoreConfig.sdkKey,
            finStoreConfig.fingerprint,
            finStoreConfig.cryptType
        ).header("organId", organId).url(downloadUrl).build()
        val finRequest = FinRequest(downloadUrl, s, callback)
        // Local-interface applets go to the registered handler, which ignores isGzipPackage. All
        // other applets are downloaded over HTTP in the format chosen above.
        FinRequestManager.requestWithoutDuplicate(finRequest) {
            /* download / update subpackage file */
            if (finApplet.isLocalInterfaceApplet()) {
                downloadLocalInterfaceApplet(
                        finApplet,
                        appId,
                        appletType,
                        appVersion,
                        fileMd5,
                        pack,
                        downloadUrl,
                        saveFileName,
                        extraData,
                        finRequest,
                        callback
                )
            } else {
                downloadSubpackage(
                        finApplet, appId, appVersion, appSequence, appletType, fileMd5,
                        inGrayRelease, expectedFrameworkVersion, organId, pack,
                        downloadUrl, saveFileName, isGzipPackage, inGray, finRequest
                )
            }
        }
    }

    /**
     * Finishes a stream-load main archive. It rejects a missing or empty file (12024), then
     * compares the hex SHA-256 with the expected value by exact string equality (12018 on
     * mismatch). Finally it moves the file to the stream-load destination and reports that
     * destination as the result.
     */
    private fun installApplet(
            archiveFile: File?,
            applet: FinApplet,
            realSha256: String,
            expectedSha256: String,
            url: String,
            frameworkVersion: String,
            finRequest: FinRequest<File>
    ) {
        val appId = applet.id.nullToEmpty()
        if (archiveFile == null || archiveFile.length() <= 0) {
            /* download failed */
            handleDownloadError(
                12024,
                application.getLocalResString(R.string.fin_applet_error_code_download_applet_file_failed),
                applet, url, "", true, finRequest
            )
            return
        }

        if (expectedSha256 != realSha256) {
            val errorMsg = application.getLocalResString(R.string.fin_applet_applet_md5_failed).withDefault()
            logDownloadResponse(false, appId, url, archiveFile.name, errorMsg)
            handleDownloadError(12018, errorMsg, applet, url, "", true, finRequest)
            return
        }

        logDownloadResponse(true, appId, url, archiveFile.name, null)
        // The destination is a different path from the download file that was streamed into. Any
        // earlier destination file is deleted first because renameTo does not reliably overwrite.
        val destFile = StorageUtil.getStreamLoadAppletDestFile(
                application,
                finStoreConfig.storeName,
                frameworkVersion,
                appId
        )
        if (destFile.exists()) {
            destFile.delete()
        }

        archiveFile.renameTo(destFile)

        // The success result is destFile, not archiveFile, since the file has just been renamed.
        FinRequestManager.onRequestWithoutDuplicateSuccess(finRequest, destFile)

    }

    /**
     * Finishes a stream-load subpackage with the same size and SHA-256 checks as installApplet,
     * but uses 12017 and 12019 and the subpackage retry path. inGray chooses between the gray and
     * the normal subpackage location. After the move, the unpacked-package info is saved so later
     * lookups can find this package by store name, applet id and package name.
     */
    private fun installSubpackage(
            archiveFile: File?,
            applet: FinApplet,
            appId: String,
            appVersion: String,
            sequence: Int,
            appletType: String,
            fileMd5: String,
            inGrayRelease: Boolean,
            organId: String,
            saveFileName: String,
            realSha256: String,
            pack: Package,
            expectedSha256: String,
            url: String,
            frameworkVersion: String,
            finRequest: FinRequest<File>,
            inGray: Boolean
    ) {
        if (archiveFile == null || archiveFile.length() <= 0L) {
            /* download subpackage failed */
            handleSubpackageError(
                12017,
                application.getLocalResString(R.string.fin_applet_error_code_download_applet_subpackage_failed)
                    .withDefault(),
                applet,
                appId,
                appVersion,
                sequence,
                appletType,
                fileMd5,
                inGrayRelease,
                frameworkVersion,
                organId,
                pack,
                url,
                saveFileName,
                true,
                inGray,
                finRequest
            )
            return
        }

        if (expectedSha256 != realSha256) {
            val errorMsg =
                application.getLocalResString(
                    R.string.fin_applet_error_code_applet_subpackage_check_md5_failed)
                    .withDefault()
            logDownloadResponse(false, appId, url, archiveFile.name, errorMsg)
            handleSubpackageError(
                12019,
                errorMsg,
                applet,
                appId,
                appVersion,
                sequence,
                appletType,
                fileMd5,
                inGrayRelease,
                frameworkVersion,
                organId,
                pack,
                url,
                saveFileName,
                true,
                inGray,
                finRequest
            )
            return
        }

        logDownloadResponse(true, appId, url, archiveFile.name, null)

        // Gray downloads go to their own subpackage file, so they do not replace the package used
        // by the normal (non-gray) applet.
        val sub = if (inGray) {
            StorageUtil.getGrayStreamLoadSubpackageFile(
                application,
                finStoreConfig.storeName,
                frameworkVersion,
                appId,
                pack.name
            )
        } else {
            StorageUtil.getStreamLoadSubpackageFile(
                application,
                finStoreConfig.storeName,
                frameworkVersion,
                appId,
                pack.name
            )
        }
        if (sub.exists()) {
            sub.delete()
        }

        archiveFile.renameTo(sub)

        // The saved record carries the applet's id, type and version plus the package's name, MD5
        // and SHA-256. The store name used here comes from the applet itself, not from
        // finStoreConfig.
        val fileMap = FinAppStreamLoadUnzippedInfo(
            applet.id,
            pack.name.nullToEmpty(),
            applet.appletType,
            applet.version,
            pack.fileMd5.nullToEmpty(),
            pack.ftpkgSha256.nullToEmpty(),
            true
        )
        StorageUtil.saveStreamLoadUnzippedInfo(
            application,
            applet.finStoreName,
            applet.id,
            pack.name.nullToEmpty(),
            fileMap
        )

        FinRequestManager.onRequestWithoutDuplicateSuccess(finRequest, sub)
    }

    /**
     * Finishes a zip subpackage. A null or empty file reports 12017. A non-empty packMd5 that
     * differs from the file's MD5 reports 12019, and an empty packMd5 accepts the file unchecked.
     * On success the archive file itself is the result, and retries pass isGzipPackage as false.
     */
    private fun verifySubpackageMd5(
            archiveFile: File?,
            applet: FinApplet,
            appId: String,
            appVersion: String,
            sequence: Int,
            appletType: String,
            fileMd5: String,
            packMd5: String,
            inGrayRelease: Boolean,
            organId: String,
            saveFileName: String,
            pack: Package,
            url: String,
            frameworkVersion: String,
            finRequest: FinRequest<File>,
            inGray: Boolean
    ) {
        if (archiveFile == null || archiveFile.length() <= 0) {
            /* download subpackage failed */
            handleSubpackageError(
                12017,
                application.getLocalResString(R.string.fin_applet_error_code_download_applet_subpackage_failed)
                    .withDefault(),
                applet,
                appId,
                appVersion,
                sequence,
                appletType,
                fileMd5,
                inGrayRelease,
                frameworkVersion,
                organId,
                pack,
                url,
                saveFileName,
                false,
                inGray,
                finRequest
            )
            return
        }


        if (packMd5.isNotEmpty() && FileUtil.getFileMd5(archiveFile) != packMd5) {
            val errorMsg =
                application.getLocalResString(
                    R.string.fin_applet_error_code_applet_subpackage_check_md5_failed)
                    .withDefault()
            logDownloadResponse(false, appId, url, archiveFile.name, errorMsg)
            handleSubpackageError(
                12019,
                errorMsg,
                applet,
                appId,
                appVersion,
                sequence,
                appletType,
                fileMd5,
                inGrayRelease,
                frameworkVersion,
                organId,
                pack,
                url,
                saveFileName,
                false,
                inGray,
                finRequest
            )
            return
        }

        logDownloadResponse(true, appId, url, archiveFile.name, null)
        FinRequestManager.onRequestWithoutDuplicateSuccess(finRequest, archiveFile)
    }

    /**
     * Reports a subpackage failure. The named-argument retry re-enters downloadSubpackage with
     * every value unchanged except the FinRequest that FinRequestManager provides.
     */
    private fun handleSubpackageError(
            errCode: Int,
            errMsg: String,
            applet: FinApplet,
            appId: String,
            appVersion: String,
            sequence: Int,
            appletType: String,
            fileMd5: String,
            inGrayRelease: Boolean,
            frameworkVersion: String,
            organId: String,
            pack: Package,
            url: String,
            saveFileName: String,
            isGzipPackage: Boolean,
            inGray: Boolean,
            finRequest: FinRequest<File>
    ) {
        FinRequestManager.onRequestWithoutDuplicateFailure(errCode, errMsg, finRequest) {
            downloadSubpackage(
                finApplet = applet,
                appId = appId,
                appVersion = appVersion,
                sequence = sequence,
                appletType = appletType,
                fileMd5 = fileMd5,
                inGrayRelease = inGrayRelease,
                frameworkVersion = frameworkVersion,
                organId = organId,
                pack = pack,
                url = url,
                saveFileName = saveFileName,
                isGzipPackage = isGzipPackage,
                inGray = inGray,
                finRequest = it
            )
        }
    }

    /**
     * Saves the response body to "<archive dir>/<saveFileName>" through a ".downloading" temp file.
     * Returns null if nothing was written or saving failed.
     */
    private fun saveResponseToFile(
            response: Response,
            finRequest: FinRequest<File>,
            appId: String,
            url: String,
            saveFileName: String,
            appletType: String,
            appVersion: String,
            fileMd5: String
    ): File? {
        // Uses the same version and MD5 directory as the main zip archive, so a subpackage sits
        // next to "<appId>.zip" under its own saveFileName.
        val archivePath = StorageUtil.getAppletArchivePath(
                application,
                finStoreConfig.storeName,
                appId,
                appletType,
                appVersion,
                fileMd5
        )

        val dir = File(archivePath)
        if (!dir.exists()) {
            try {
                dir.mkdirs()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        var archiveFile: File? = null
        var tmpFile: File? = null
        var input: InputStream? = null
        var output: FileOutputStream? = null
        try {
            val archiveFilePath = joinArchivePath(archivePath, saveFileName)
            // A file name that escapes the directory throws here. The catch below turns that into
            // a null result, which verifySubpackageMd5 then reports as 12017.
            if (!isInsideDir(dir, File(archiveFilePath))) {
                throw IOException("Invalid package file name: $saveFileName")
            }
            archiveFile = File(archiveFilePath)
            tmpFile = File("$archiveFilePath.downloading")
            input = response.body!!.byteStream()
            // contentLength is -1 when the server sends no length, so progress may report totalLen
            // -1 while writtenLen still grows.
            val totalLen = response.body!!.contentLength().toInt()
            output = FileOutputStream(tmpFile)
            val buffer = ByteArray(1024 * 4)
            var writtenLen = 0
            var lastProgressTime = 0L
            while (true) {
                val n = input.read(buffer)
                if (n < 0) {
                    break
                }
                output.write(buffer, 0, n)
                writtenLen += n
                // Progress is throttled when a callback exists. The first chunk only starts the
                // clock; later chunks report only when at least 500 ms have passed since the last
                // report. Example: chunks at 0, 200 and 600 ms give one report, at 600 ms. The
                // data itself has already been written before these continues.
                val callback = finRequest.callback
                if (callback != null) {
                    // report progress at most every 500 ms
                    if (lastProgressTime == 0L) {
                        lastProgressTime = System.currentTimeMillis()
                        continue
                    }
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastProgressTime < 500) {
                        continue
                    }
                    // The progress code is the HTTP status (200 here), and the info is a JSON
                    // string holding totalLen and writtenLen.
                    callback.onProgress(
                            response.code,
                            JSONObject()
                                    .put("totalLen", totalLen)
                                    .put("writtenLen", writtenLen)
                                    .toString()
                    )
                    lastProgressTime = currentTime
                }
            }
            output.flush()
            if (archiveFile.exists()) {
                archiveFile.delete()
            }
            // Zero bytes written counts as failure and gives null, just as a failed rename does.
            if (tmpFile.length() <= 0L) {
                tmpFile.delete()
                archiveFile = null
            } else if (!tmpFile.renameTo(archiveFile)) {
                tmpFile.delete()
                archiveFile.delete()
                archiveFile = null
            }
            return archiveFile
        } catch (e: Throwable) {
            e.printStackTrace()
            // archiveFile is still null if the failure happened before its path was assigned, so
            // the logged name can be null.
            logDownloadResponse(false, appId, url, archiveFile?.name, e.localizedMessage)
            tmpFile?.delete()
            archiveFile?.delete()
        } finally {
            IoUtils.closeQuietly(input, output)
        }
        return null
    }

    /**
     * Streams the response body into the native decompressor and returns its SHA-256 digest,
     * or null if reading failed.
     */
    private fun saveAndHashResponse(
            response: Response,
            finRequest: FinRequest<File>,
            sha256: String,
            fileName: String,
            appId: String,
            url: String,
            archivePath: String,
            file: File
    ): ByteArray? {
        // One decompressor session per call. Every chunk read is fed both to the SHA-256 digest
        // and to the decompressor under the same handle, and the session is closed before the
        // digest is taken. The end call's result is only logged; the caller decides success by the
        // returned digest alone.
        val ptr = AppletCacheChecker.getDecompressor().makeDecompressStart(archivePath)
        var input: InputStream? = null
        try {
            val msgDigest = MessageDigest.getInstance("SHA-256")
            msgDigest.reset()
            input = response.body!!.byteStream()
            val totalLen = response.body!!.contentLength().toInt()
            var writtenLen = 0
            val buffer = ByteArray(1024 * 4)
            var lastProgressTime = 0L
            while (true) {
                val n = input.read(buffer)
                if (n >= 0) {
                    msgDigest.update(buffer, 0, n)
                    AppletCacheChecker.getDecompressor().makeDecompressUpdate(ptr, buffer, n)
                    writtenLen += n
                    // Same 500 ms progress throttle as in saveResponseToFile: the first chunk sets
                    // the clock, and later chunks report only when enough time has passed.
                    finRequest.callback?.let {
                        if (lastProgressTime == 0L) {
                            lastProgressTime = System.currentTimeMillis()
                        } else {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastProgressTime >= 500) {
                                it.onProgress(
                                        response.code,
                                        JSONObject()
                                                .put("totalLen", totalLen)
                                                .put("writtenLen", writtenLen)
                                                .toString()
                                )
                                lastProgressTime = currentTime
                            }
                        }
                    }
                } else {
                    break
                }
            }
            val result = AppletCacheChecker.getDecompressor().makeDecompressEnd(ptr)
            val sum = msgDigest.digest()
            FLog.d(TAG, "file name = $fileName, decompress result = $result, sha256 = ${String(sum)}$sha256")
            // The raw digest bytes are returned; callers convert them to hex before comparing with
            // the expected SHA-256.
            return sum
        } catch (e: IOException) {
            // Only IOExceptions are caught here. The partly written file is deleted and null is
            // returned, which makes the install step report a failed download.
            e.printStackTrace()
            logDownloadResponse(false, appId, url, "$fileName${StorageUtil.STREAMPACKAGE_FILE_SUFFIX}", e.localizedMessage)
            file.delete()
        } finally {
            IoUtils.closeQuietly(input)
        }
        return null
    }

    /**
     * Records a download failure with the current time and the store's API server. The check below
     * drops every type other than "release", so trial and other builds are never recorded.
     */
    private fun recordEvent(
            appId: String,
            appVersion: String,
            sequence: Int,
            appletType: String,
            inGrayRelease: Boolean,
            frameworkVersion: String,
            organId: String,
            url: String,
            errorMsg: String
    ) {
        if (appletType == "release") { //仅正式版才统计
            getEventRecorder().recordDownloadFailure(
                    appId,
                    appVersion,
                    sequence,
                    inGrayRelease,
                    frameworkVersion,
                    organId,
                    finStoreConfig.apiServer,
                    url,
                    errorMsg,
                    System.currentTimeMillis()
            )
        }
    }

    /**
     * Remove all historical apps.zip for the same applet id.
     */
    fun cleanOldArchives(applet: FinApplet?) {
        // getOldAppletArchives returns null when it cannot identify the applet or its directory,
        // so this call is then a no-op; otherwise each matching file is removed with deleteFiles.
        val old = getOldAppletArchives(applet)
        old?.forEach { it.deleteFiles() }
    }

    /**
     * For example, appId "a1" gives "a1.zip"; findApplet and OldArchiveFilter look for the same
     * name.
     */
    fun getAppletZipName(appId: String) = "$appId.zip"

    /**
     * Removes one trailing slash before joining, so "/x/" and "/x" both give "/x/a.zip" for
     * "a.zip".
     */
    fun joinArchivePath(archivePath: String, archiveName: String): String {
        return archivePath.removeSuffix("/") + "/" + archiveName
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * stops "/a/bc" from counting as inside "/a/b", and the directory itself is not inside itself.
     * Any IOException gives false, so the file is rejected.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(dir.canonicalPath.removeSuffix(File.separator) + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Accepts a directory entry only when its name equals one of the FinAppletType values.
     */
    private object AppletTypeFilter : FilenameFilter {
        override fun accept(dir: File?, filename: String): Boolean {
            FinAppletType.values().forEach {
                if (filename == it.value) return true
            }
            return false
        }
    }

    /**
     * Decides which files under one type directory (name) are old. Without packages, only files in
     * the current type's directory count, and a path containing "<version>/<fileMd5>/<appId>.zip"
     * is kept; that also keeps "a1.zip.downloading", which contains that text. With packages,
     * ".downloading" files are always kept, and in the current type's directory any current
     * package zip is kept. In other type directories, release and trial files are kept and
     * everything else is removed.
     */
    private class OldArchiveFilter(
            private val name: String,
            private val packages: List<Package>?,
            private val appType: String,
            private val version: String?,
            private val fileMd5: String,
            private val appId: String
    ) : FileFilter {
        override fun accept(pathname: File?): Boolean {
            if (pathname != null) {
                val filename = pathname.absolutePath
                val packages = packages
                return if (packages.isNullOrEmpty()) {
                    (name == appType) && (!filename.contains("$version/$fileMd5/$appId.zip"))
                } else {
                    if (filename.endsWith(".downloading")) {
                        false
                    } else {
                        if (name == appType) {
                            packages.forEach {
                                // Example: with version "1.0", MD5 "m" and package "sub",
                                // ".../release/1.0/m/sub.zip" is kept and
                                // ".../release/0.9/k/sub.zip" is returned as old.
                                if (filename.contains("$version/$fileMd5/${it.name}.zip")) {
                                    return false
                                }
                            }
                        } else {
                            if (name == FinAppletType.RELEASE.value || name == FinAppletType.TRIAL.value) {
                                return false
                            }
                        }
                        true
                    }
                }
            }
            return false
        }
    }

    /**
     * TAG labels every FLog message written by this class.
     */
    companion object {
        private const val TAG = "FinAppDownloader"
    }

}
