/*
 * Loads an applet in stages. It fetches the applet info on a background pool, then runs the
 * framework-info task and the package download task at the same time, and reports one outcome to a
 * ResultListener on the UI thread. The tasks are supplied through chained setters before start is
 * called. The info and download tasks are required; the framework task is optional, and a preset
 * FrameworkInfo can stand in for it. The two concurrent tasks share a CountDownLatch sized to the
 * number of tasks running. Each task, or the catch block when it throws, must count that latch
 * down once, otherwise the waiting thread blocks forever.
 */
package com.syvonix.lib.applet.main.lifecycle

import androidx.fragment.app.FragmentActivity

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.ext.replaceAppletText
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.utils.runOnUiThread

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class ParallelAppletGetter(host: Host) {
    private val activity: FragmentActivity = host.activity
    /**
     * Each stage runs on its own pooled thread, and the info-callback thread blocks on latches
     * while the framework and download threads run, so the pool needs more than one free thread at
     * a time.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private var appletInfoTask: AppletInfoTask<FinApplet, ApiError>? = null
    private var frameworkTask: FrameworkTask<FinApplet>? = null
    private var downloadTask: AppletDownloadTask? = null
    /**
     * Preset framework info, read only when no framework task runs for the applet being loaded.
     */
    private var frameworkInfo: FrameworkInfo? = null

    //处理异常信息描述默认值
    private fun createDownloadError(): ApiError {
        // Fallback error when the download reports failure with no error of its own; the message
        // goes through replaceAppletText with the configured appletText.
        val msg = activity.getString(R.string.fin_applet_error_code_download_applet_file_failed)
        return ApiError.withError(replaceAppletText(msg, FinAppEnv.finAppConfig.appletText), 12024)
    }

    //处理异常信息描述默认值
    private fun createFrameworkInfoError(): ApiError {
        // Fallback error when the framework result is missing or has no error; unlike the download
        // message it is not passed through replaceAppletText.
        val msg = activity.getString(R.string.fin_applet_framework_info_failed)
        return ApiError.withError(msg, 12004)
    }


    //获取小程序信息
    abstract class AppletInfoTask<R, E> {
        /**
         * On success, start continues with the framework and download stages; on failure only a
         * log line is written and the listener is not called.
         */
        abstract fun run2(onSuccess: (R) -> Unit, onFailure: (E) -> Unit)
    }

    //获取框架信息
    abstract class FrameworkTask<P> {
        fun execute(params : P, frameworkCallback: FrameworkCallback, cd : CountDownLatch){
            executeTask(params, frameworkCallback, cd)
        }
        /**
         * Implementations own the latch and must count it down once when finished, since start
         * counts it down itself only when this call throws.
         */
        abstract fun executeTask(params: P, frameworkResult: FrameworkCallback, cd : CountDownLatch)

    }

    /**
     * 下载小程序
     */
    abstract class AppletDownloadTask {
        fun run(params: FinApplet, appletDownloadResult: AppletDownloadCallback, cd : CountDownLatch) {
          // Null or empty packages means a whole package, which downloadApplet fetches and whose
          // latch it must release; otherwise the applet is subpackaged and is reported at once as
          // AppletStats(true, null) without downloading, and the latch is released here.
          if (params.packages.isNullOrEmpty())  {
              //去下载小程序
              downloadApplet(params,appletDownloadResult,cd)
          }else {
              //表示使用了分包小程序
              appletDownloadResult.onResult(
                  DownloadResult(
                      AppletStats(true, null),
                      ApiError.withError("",0)
                  )
              )
              cd.countDown()
          }
        }

        fun execute(params: FinApplet, appletDownloadResult: AppletDownloadCallback, cd : CountDownLatch) {
            run(params, appletDownloadResult, cd)
        }

        abstract fun downloadApplet(params: FinApplet, appletDownloadResult: AppletDownloadCallback, cd : CountDownLatch)
    }

    /**
     * The setters return this so they can be chained before start.
     */
    fun setAppletInfoTask(task: AppletInfoTask<FinApplet, ApiError>): ParallelAppletGetter {
        appletInfoTask = task
        return this
    }

    fun setFrameworkTask(task: FrameworkTask<FinApplet>): ParallelAppletGetter {
        frameworkTask = task
        return this
    }

    fun setDownloadTask(task: AppletDownloadTask): ParallelAppletGetter {
        downloadTask = task
        return this
    }

    fun setFrameworkInfo(info: FrameworkInfo): ParallelAppletGetter {
        frameworkInfo = info
        return this
    }

    /**
     * Returns right away; everything after the checks runs on the executor.
     */
    fun start(listener: ResultListener) {
        if (appletInfoTask == null || downloadTask == null) {
            throw IllegalStateException("You must call setGetAppletInfoAsyncTask and setDownloadAppletTask before start")
        }
        FLog.d(TAG, "getAppletInfoAsyncTask before execute")
        executor.execute {
            FLog.d(TAG, "getAppletInfoAsyncTask execute")
            appletInfoTask?.run2(
                { applet ->
                    FLog.d(TAG, "getAppletInfoAsyncTask execute success")
                    // The framework is fetched only when a framework task is set and the applet is
                    // not offline web; for example, an offline-web applet with a framework task
                    // set gives a latch count of 1, covering only the download.
                    val needFramework = frameworkTask != null && !applet.isOfflineWeb
                    val cd = CountDownLatch(if (needFramework) 2 else 1)
                    var frameworkResult: DownloadResult<FrameworkInfo?, ApiError>? = null
                    var appletResult: DownloadResult<AppletStats?, ApiError>? = null
                    if (needFramework) {
                        FLog.d(TAG, "getFrameworkTask before execute")
                        //异步获取框架信息

                        //非分包且有框架包地址时，需等待框架信息返回
                        var newInstallNeedCD: CountDownLatch? = null
                        // Whole-package applets with a framework package URL must wait for the
                        // framework result before the download starts, because the download stage
                        // copies frameworkResult?.data into applet.frameworkInfo. Subpackaged
                        // applets skip this wait, so the download may start while that value is
                        // still null.
                        if (applet.packages.isNullOrEmpty() && applet.ftpkgUrl.isNotEmpty()) {
                            newInstallNeedCD = CountDownLatch(1)
                        }
                        val newInstallNeedCDVal = newInstallNeedCD
                        executor.execute {
                            try {
                                // These callbacks release only the install gate; releasing cd is
                                // left to the framework task.
                                frameworkTask?.execute(applet,object: FrameworkCallback{
                                    override fun onSuccess(result: DownloadResult<FrameworkInfo?, ApiError>) {
                                        frameworkResult = result
                                        newInstallNeedCDVal?.countDown()
                                    }

                                    override fun onFailure(result: DownloadResult<FrameworkInfo?, ApiError>) {
                                        frameworkResult = result
                                        newInstallNeedCDVal?.countDown()
                                        FLog.d(TAG, "getFrameworkTask execute result $frameworkResult")
                                    }
                                },cd)

                            } catch (t: Throwable) {
                               // If the task throws, an error with code 13029 is recorded and both
                               // latches are counted down, so neither waiting thread hangs.
                               val info = ApiError.withError(activity.getString(R.string.fin_applet_error_code_get_framework_info_task_error),13029)
                                frameworkResult =  DownloadResult(null,info)
                                cd.countDown()
                                newInstallNeedCDVal?.countDown()
                                FLog.d(TAG, "getFrameworkTask execute Throwable $t $frameworkResult")
                            }
                        }
                        // Blocks the info thread until a framework callback or an exception
                        // arrives; there is no wait when the gate is null.
                        newInstallNeedCDVal?.await()
                    } else {
                        // Without a framework task the preset info is used if set; otherwise
                        // frameworkResult stays null.
                        frameworkInfo?.let {
                            //使用预设的框架信息
                            frameworkResult = DownloadResult(it, null)
                        }
                    }
                    FLog.d(TAG, "downloadAppletTask before execute")
                    executor.execute  {
                        try {
                            // Offline-web applets get a placeholder version "0.0.0" whatever the
                            // framework result is.
                            applet.frameworkInfo =
                                if (applet.isOfflineWeb) FrameworkInfo(version = "0.0.0")
                                else frameworkResult?.data
                            //开始下载小程序
                            downloadTask!!.execute(applet,object :AppletDownloadCallback{
                                override fun onResult(result: DownloadResult<AppletStats?, ApiError>) {
                                    // Only records the result; counting down cd happens in
                                    // AppletDownloadTask.run or in downloadApplet.
                                    appletResult = result
                                }
                            },cd)
                            // Logged as soon as execute returns, so for an asynchronous download
                            // appletResult may still be null here.
                            FLog.d(TAG, "downloadAppletTask execute result $appletResult")
                        } catch (t: Throwable) {
                            appletResult = DownloadResult(
                                null,
                                ApiError.withError(
                                    activity.getString(R.string.fin_applet_error_code_download_applet_task_error).withDefault(),
                                    13030
                                )
                            )
                            FLog.d(TAG, "downloadAppletTask execute Throwable $t $appletResult")
                            // Counting down here keeps cd.await from blocking forever after a
                            // throw.
                            cd.countDown()
                        }
                    }
                    // Waits for the download alone, or for both the download and the framework
                    // task when needFramework was true.
                    cd.await()
                    FLog.d(TAG, "await $frameworkResult, $appletResult")
                    runOnUiThread {
                        // Offline web always counts as framework success, and a null result counts
                        // as failure. For example, with no framework task, no preset info and a
                        // non-offline applet, frameworkResult is null, so onFrameworkInfoFailed
                        // fires even when the download succeeded.
                        val frameworkSuccess = applet.isOfflineWeb || frameworkResult?.isSuccess == true
                        val appletSuccess = appletResult?.isSuccess == true
                        if (frameworkSuccess && appletSuccess) {
                            // Relies on a successful applet result carrying non-null data.
                            listener.onAppletReady(applet, frameworkResult?.data, appletResult!!.data!!)
                        } else if (appletSuccess) {
                            val frameworkError = frameworkResult?.error ?: createFrameworkInfoError()
                            listener.onFrameworkInfoFailed(frameworkError)
                        } else if (frameworkSuccess) {
                            val appletError = appletResult?.error ?: createDownloadError()
                            listener.onDownloadFailed(appletError)
                        } else {
                            //都失败了，以框架错误为准
                            val frameworkError = frameworkResult?.error ?: createFrameworkInfoError()
                            listener.onFrameworkInfoFailed(frameworkError)
                        }
                    }
                },
                { error ->
                    FLog.d(TAG, "getAppletInfoAsyncTask fail: ${error.errorMsg}")
                }
            )
        }

    }

    interface ResultListener {
        fun onAppletReady(applet: FinApplet, frameworkInfo: FrameworkInfo?, stats: AppletStats)
        fun onFrameworkInfoFailed(error: ApiError)
        fun onDownloadFailed(error: ApiError)
    }

    /**
     * The subpackaged path creates this with isSubPackaged true and a null file.
     */
    data class AppletStats(val isSubPackaged: Boolean, val file: File?)

    //并发时结果传递回调
    interface AppletDownloadCallback{
        fun onResult(result : DownloadResult<AppletStats?, ApiError>)
    }

    //并发时结果传递回调
    interface FrameworkCallback{
        /**
         * Neither method releases cd; these methods only hand back the result, which start stores.
         */
        fun onSuccess(result : DownloadResult<FrameworkInfo?, ApiError>)
        fun onFailure(result : DownloadResult<FrameworkInfo?, ApiError>)
    }

    companion object {
        private const val TAG = "ParallelGetter"
    }

}
