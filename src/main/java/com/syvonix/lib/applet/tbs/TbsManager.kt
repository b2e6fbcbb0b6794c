/*
 * Prepares the X5 web core and reports each stage to a TbsStateListener. checkInit picks the path:
 * it stops early when TBS is disabled or a core version already exists, hands off to
 * initLocalTbsCore for a self-hosted core, and otherwise registers SDK callbacks and starts
 * initX5Environment. The local path keeps a downloaded package and its JSON DownloadInfoCache,
 * revalidates them by ETag with a HEAD request, downloads again when needed, then installs a copy
 * and polls the core version. Listener calls come from the main looper, OkHttp threads and timer
 * threads alike.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.submitTask
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.webview.WebViewCookieManager
import com.syvonix.lib.applet.utils.IoUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.tencent.smtt.utils.TbsLog
import com.tencent.smtt.utils.TbsLogClient
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Timer
import java.util.TimerTask

open class TbsManager(private val context: Context) {

    companion object {
        private const val TAG = "Tbs"
    }

    private val cookieManager: WebViewCookieManager by lazy {
        WebViewCookieManager()
    }

    /**
     * One lazily built client serves both the HEAD revalidation and the full download, so both
     * share its connection pool.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    /**
     * Main-looper handler that delivers onInitResult after view initialization and the delayed
     * install notice.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Ends with at most one early outcome. forceReinit has three effects: it skips the
     * isX5InitFinished shortcut when X5 can load, it clears cookies after a reset when X5 cannot
     * load, and it clears them again once the core finishes initializing.
     */
    fun checkInit(forceReinit: Boolean = false, finAppConfig: FinAppConfig, listener: TbsStateListener? = null) {
        if (finAppConfig.isDisableTbs) {
            FLog.d(TAG, "Tbs is disabled")
            listener?.onTbsDisabled()
            return
        }
        QbSdk.disableSensitiveApi()

        //设置TBS日志回调
        TbsLog.setTbsLogClient(TbsLogClient(context))

        val tbsVersion = QbSdk.getTbsVersion(context)
        FLog.d(TAG, "tbsVersion: $tbsVersion")
        // Any positive version means a core is already present, so no download, reset or
        // initialization starts and only onTbsReady fires; zero or below continues.
        if (tbsVersion > 0) {
            listener?.onTbsReady()
            return
        }

        // 如果是使用本地 TbsCore.apk，使用另一套流程
        if (finAppConfig.isUseLocalTbsCore) {
            // The local path returns here, so the SDK listeners registered below are never set up
            // for it.
            initLocalTbsCore(finAppConfig, listener)
            return
        }

        val canLoadX5 = QbSdk.canLoadX5(context)
        FLog.d(TAG, "Tbs canLoadX5: $canLoadX5")
        if (canLoadX5) {
            // X5 内核可以加载
            if (!forceReinit && FinAppClient.isX5InitFinished(context)) {
                listener?.onInitResult(true, true)
                return
            }
            // forceReinit为true或者X5 内核未初始化时，重新初始化 X5
        } else {
            // 如果不能加载X5，要重置X5
            QbSdk.reset(context)
            if (forceReinit) {
                // 如果是强制重新初始化X5，则清除cookie
                removeCookies(finAppConfig)
            }
        }

        // Set before initX5Environment so the setting is already in place when initialization
        // begins.
        QbSdk.setDownloadWithoutWifi(true)

        val preinitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5Core: Boolean) {
                FLog.d(TAG, "onViewInitFinished isX5Core: $isX5Core")
                // Posted to the main looper, so this onInitResult reaches the listener on the main
                // thread whatever thread the SDK calls from.
                handler.post {
                    listener?.onInitResult(true, isX5Core)
                }
            }

            override fun onCoreInitFinished() {
                FLog.d(TAG, "onCoreInitFinished")
                // 重新初始化时重置cookie
                if (forceReinit) {
                    removeCookies(finAppConfig)
                }
            }
        }

        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(code: Int) {
                FLog.d(TAG, "Tbs onDownloadFinish : $code")
                // Only code 100 counts as a successful download; every other code is reported as
                // false.
                listener?.onDownloadFinish2(code == 100)
            }

            override fun onDownloadProgress(progress: Int) {
                FLog.d(TAG, "Tbs onDownloadProgress : $progress")
                // SDK progress is passed through unchanged and may repeat values.
                listener?.onDownloadProgress2(progress)
            }

            override fun onInstallFinish(code: Int) {
                FLog.d(TAG, "Tbs onInstallFinish : $code")
                /**
                 * 内核安装完成，延迟通知
                 */
                if(code == 200){
                    handler.postDelayed({
                        // Clearing every pending post before notifying means that if several
                        // install events queued delayed runnables, only the first to run calls
                        // onInstallFinish2. It also drops any other pending post on this handler.
                        handler.removeCallbacksAndMessages(null)
                        listener?.onInstallFinish2()
                    }, 2000)
                }
            }
        })

        // Called last, so both callbacks are registered before initialization begins.
        QbSdk.initX5Environment(context, preinitCallback)
    }

    /**
     * 初始化本地的 TbsCore.apk
     */
    private fun initLocalTbsCore(config: FinAppConfig, listener: TbsStateListener?) {
        FLog.d(TAG, "initLocalTbsCore")
        // Only a primary ABI of arm64-v8a gets the 64-bit package; every other ABI falls back to
        // the armeabi file.
        val fileName = if (Build.CPU_ABI == "arm64-v8a") {
            "arm64-v8a_release.tbs"
        } else {
            "armeabi_release.tbs"
        }

        // tbsCoreUrl is joined to the file name with no separator added, so it must already end
        // with the path separator.
        val downloadUrl = config.tbsCoreUrl + fileName

        val context = context
        val tbsDir = StorageUtil.getTbsDir(context)
        // releaseApk is the cached download kept between runs; whether it is current is tracked
        // through releaseInfoCacheFile.
        val releaseApk = File(tbsDir, "tbs_core_release.apk")
        val releaseInfoCacheFile = StorageUtil.getTbsDownloadInfoCacheFile(context)

        // 安装
        val install = {
            FLog.d(TAG, "initLocalTbsCore install")

            // 复制一个 apk 用于安装，下载的 apk 用于缓存
            val f = File(tbsDir, "tbs_core_install.apk")
            try {
                // Deleting first and then copying with overwrite gives the installer a fresh file
                // each time, leaving releaseApk untouched for the next ETag check.
                f.delete()
                releaseApk.copyTo(f, true)
                installLocalTbsCore(f, listener)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed copy reports onInitResult(false, false) and leaves the cached files in
                // place.
                listener?.onInitResult(false, false)
            }
        }

        // 下载
        val download = {
            FLog.d(TAG, "initLocalTbsCore download")
            releaseApk.delete()
            releaseInfoCacheFile.delete()
            val tmpFile = File(tbsDir, "tbs_core_release.apk.tmp")
            // 新建一个临时文件用来下载
            if (!tmpFile.exists() || !tmpFile.isFile) {
                // Creating the temp file here is best effort: a failure is only printed, and
                // onResponse checks for the file and creates it again.
                try {
                    FLog.d(TAG, "initLocalTbsCore download tempFile isSuccess = ${tmpFile.createNewFile()} ;exists = ${tmpFile.exists()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val request = Request.Builder()
                    .url(downloadUrl)
                    .build()
            okHttpClient.newCall(request).enqueue(object : Callback {
                // The apk and info file were deleted when this download began, so a failure leaves
                // nothing cached and the next run starts a fresh download.
                override fun onFailure(call: Call, e: IOException) {
                    FLog.e(TAG, "initLocalTbsCore download failed: ${e.message}")
                    tmpFile.delete()
                    listener?.onDownloadFinish2(false)
                }

                override fun onResponse(call: Call, response: Response) {
                    val code = response.code
                    FLog.d(TAG, "initLocalTbsCore download code: $code")
                    // Any status other than 200 is a failed download; the response is closed here
                    // because its body is never read.
                    if (code != 200) {
                        response.close()
                        tmpFile.delete()
                        listener?.onDownloadFinish2(false)
                        return
                    }

                    var inputStream: InputStream? = null
                    var bos: BufferedOutputStream? = null
                    try {
                        // A missing body throws here and is handled by the catch below as a failed
                        // download.
                        val body = response.body!!
                        // contentLength is -1 when the server sends no length; p then stays equal
                        // to percent, so no progress events fire.
                        val totalLength = body.contentLength()
                        inputStream = body.byteStream()

                        val tmpFileExists = tmpFile.exists()
                        FLog.d(TAG, "initLocalTbsCore download tempFile exists = $tmpFileExists")
                        // Recreates the directory and file in case they were removed after the
                        // download was queued.
                        if(!tmpFileExists){
                            tmpFile.parentFile?.mkdirs()
                            tmpFile.createNewFile()
                            FLog.d(TAG, "initLocalTbsCore download tempFile exists = ${tmpFile.exists()}")
                        }

                        // 临时文件流
                        val fos = FileOutputStream(tmpFile)
                        bos = BufferedOutputStream(fos)

                        val buffer = ByteArray(8192)
                        var load = 0
                        var percent = -1
                        while (true) {
                            val count = inputStream.read(buffer)
                            if (count == -1) {
                                break
                            }
                            bos.write(buffer, 0, count)
                            load += count
                            // Example: with totalLength 200000 and load 8192, p is 4.096 truncated
                            // to 4. An event fires only when the integer percent changes, so there
                            // are at most about 101 events.
                            val p = if (totalLength > 0) (load * 1f / totalLength * 100).toInt() else percent
                            if (p != percent) {
                                FLog.d(TAG, "initLocalTbsCore Tbs onDownloadProgress : $p")
                                listener?.onDownloadProgress2(p)
                                percent = p
                            }
                        }
                        bos.flush()
                        // Bytes go to the temp file first, so a transfer that stops part way never
                        // sits under the release name that the cache check trusts.
                        tmpFile.renameTo(releaseApk)
                        // 下载完成
                        listener?.onDownloadFinish2(true)
                        // 将 Etag 缓存下来
                        val cache = DownloadInfoCache(downloadUrl, response.header("Etag"))
                        FLog.d(TAG, "initLocalTbsCore download eTag: ${cache.eTag}")
                        if (!releaseInfoCacheFile.exists() || !releaseInfoCacheFile.isFile) {
                            releaseInfoCacheFile.createNewFile()
                        }
                        // This runs after onDownloadFinish2(true). If the write throws, the catch
                        // deletes the new apk and reports onDownloadFinish2(false) as well.
                        releaseInfoCacheFile.writeText(gSon.toJson(cache))
                        FLog.d(TAG, "initLocalTbsCore download success")
                        // install runs on this OkHttp callback thread and catches its own
                        // exceptions.
                        install()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tmpFile.delete()
                        releaseApk.delete()
                        releaseInfoCacheFile.delete()
                        listener?.onDownloadFinish2(false)
                    } finally {
                        // Closes both streams whether the copy succeeded or failed.
                        IoUtils.closeQuietly(inputStream, bos)
                    }
                }
            })
        }

        // Revalidates the cached apk with a HEAD request, which returns the headers without
        // sending the package again.
        val checkDownload: (cache: DownloadInfoCache) -> Unit = { cache ->
            FLog.d(TAG, "initLocalTbsCore checkDownload")
            // 有缓存判断缓存
            val request = Request.Builder()
                    .url(downloadUrl)
                    .method("HEAD", null)
                    .build()
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    FLog.e(TAG, "initLocalTbsCore checkDownload failed: ${e.message}")
                    // If the server cannot be reached, the cached apk is installed as it is.
                    install()
                }

                override fun onResponse(call: Call, response: Response) {
                    val code = response.code
                    FLog.d(TAG, "initLocalTbsCore checkDownload code: $code")
                    if (code != 200) {
                        // 不是200，安装已有的安装包
                        install()
                        return
                    }

                    // A missing header gives null, which never equals the non-blank cached ETag,
                    // so it leads to a download.
                    val eTag = response.header("Etag")
                    FLog.d(TAG, "initLocalTbsCore checkDownload eTag: $eTag")

                    // Example: a cached "v1" with a server "v1" installs the existing file, while
                    // a server "v2" downloads again.
                    if (eTag == cache.eTag) {
                        // 无需更新，安装
                        install()
                    } else {
                        // 需要更新，下载
                        download()
                    }
                }
            })
        }

        // 判断已下载文件是否是最新
        val cachedInfo = if (
                releaseApk.exists() &&
                releaseApk.length() > 0 &&
                releaseInfoCacheFile != null &&
                releaseInfoCacheFile.exists()
        ) {
            // Blank or unparsable JSON yields null, which sends the flow to a fresh download.
            releaseInfoCacheFile.readText().takeIf { it.isNotBlank() }?.let {
                val info = try {
                    gSon.fromJson(it, DownloadInfoCache::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                FLog.d(TAG, "initLocalTbsCore cache: $info")
                info
            }?.takeIf {
                // The URL must match the one built now, so a change of ABI or tbsCoreUrl discards
                // the cache. An entry without an ETag cannot be revalidated and is discarded too.
                it.url == downloadUrl && !it.eTag.isNullOrBlank()
            }
        } else {
            null
        }
        if (cachedInfo != null) {
            // 有缓存的安装包，判断缓存
            checkDownload(cachedInfo)
        } else {
            // 没有缓存的安装包，下载
            download()
        }
    }

    /**
     * 安装 TbsCore
     */
    private fun installLocalTbsCore(apkFile: File, listener: TbsStateListener?) {
        FLog.d(TAG, "installLocalTbsCore start")
        // Wraps the SDK install, the initialization and the start of polling; an exception from
        // any of them reports onInitResult(false, false).
        submitTask {
            try {
                QbSdk.installLocalTbsCore(context, 1, apkFile.absolutePath)
                // These callbacks only log; pollCheckTbsInstall decides success by reading the
                // core version.
                QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
                    override fun onCoreInitFinished() {
                        FLog.d(TAG, "installLocalTbsCore onCoreInitFinished")
                    }

                    override fun onViewInitFinished(p0: Boolean) {
                        FLog.d(TAG, "installLocalTbsCore onViewInitFinished p0: $p0")
                    }
                })     //启动加载
                pollCheckTbsInstall(listener, true)
            } catch (e: Exception) {
                FLog.d(TAG, "installLocalTbsCore：${e.message}")
                listener?.onInitResult(false, false)
            }
        }
    }

    /**
     * 轮询检查tbs是否安装完成，完成后通知准备好了
     * @param  isLocalTbsCore 是否是加载本地tbs安装包
     */
    private fun pollCheckTbsInstall(listener: TbsStateListener?, isLocalTbsCore: Boolean) {
        // Each call creates its own Timer, whose thread checks the core version at once and then
        // every 1000 ms, until a version appears or the limit is reached; isLocalTbsCore is used
        // only in log lines.
        try {
            val timer = Timer()
            var count = 0
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // count is read and changed only on this timer's single thread.
                    count++
                    val version = QbSdk.getTbsVersion(context)
                    FLog.d(TAG, "isLocalTbsCore=$isLocalTbsCore  pollCheckTbsInstall version: $version")
                    when {
                        // Success calls onTbsReady and then onInitResult(true, true), then stops
                        // the timer so no further checks run.
                        version > 0 -> {
                            FLog.d(TAG, "isLocalTbsCore=$isLocalTbsCore pollCheckTbsInstall success")
                            listener?.onTbsReady()
                            listener?.onInitResult(true, true)
                            timer.cancel()
                        }
                        // With checks at 0 ms, 1000 ms and so on, the 60th check runs about 59
                        // seconds after the first. A timeout still calls onTbsReady before
                        // onInitResult(false, false).
                        count >= 60 -> {
                            // 轮询超时，通知结束
                            listener?.onTbsReady()
                            listener?.onInitResult(false, false)
                            timer.cancel()
                        }
                    }
                }
            }, 0, 1000)
        } catch (e: java.lang.Exception) {
            FLog.d(TAG, "isLocalTbsCore=$isLocalTbsCore pollCheckTbsInstall：${e.message}")
        }
    }

    private fun removeCookies(config: FinAppConfig?) {
        // A null config or a null domain list removes nothing.
        config?.needToRemoveCookiesDomains?.let {
            cookieManager.removeCookies(it)
        }
    }

    /**
     * onInitResult after view initialization and onInstallFinish2 are delivered through the
     * main-looper handler; the other callbacks arrive on SDK, OkHttp or timer threads.
     */
    interface TbsStateListener {
        /**
         * Fires when a core version already exists and when polling ends, including on timeout.
         */
        fun onTbsReady()

        /**
         * 有了下载进度，代表正准备下载
         * @param progress 进度
         */
        fun onDownloadProgress2(progress: Int)

        /**
         * 下载结束
         * @param success 成功是否
         */
        fun onDownloadFinish2(success: Boolean)

        /**
         * 初始化完成
         * @param success 是否成功
         * @param isX5Core 是否是X5内核
         */
        fun onInitResult(success: Boolean, isX5Core: Boolean)

        /**
         * Tbs已禁用
         */
        fun onTbsDisabled()

        /**
         * 安装完成，通知上层
         */
        fun onInstallFinish2()
    }
}
