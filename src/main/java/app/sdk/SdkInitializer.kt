/*
 * Starts third-party SDKs and startup tasks from the app's lifecycle hooks. init first submits the
 * MobSDK policy grant, then runs the one-time task chains through initOnce, then sets up
 * PagCacheManager. onCreate runs the push, app-create and UI config tasks. The initialized flag
 * makes any repeated init skip the task chains. Those chains run only in the main process, with
 * execute() called on each task in turn on the calling thread.
 */
package app.sdk

import android.app.Application

import com.mob.MobSDK

import cool.dalrora.PagCacheManager
import cool.dingstock.appbase.app.BaseSDKInitor
import cool.dalrora.launch.DcITask

import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import startuptasks.AppBaseInitTask
import startuptasks.AppCreateTask
import startuptasks.HelperInitTask
import startuptasks.TrackerInitTask
import startuptasks.JdSdkTask
import startuptasks.ShareSdkTask
import startuptasks.VideoPlayerTask
import startuptasks.CrashReportTask
import startuptasks.SdkInitTask
import startuptasks.AppMonitorTask
import startuptasks.X5WebViewTask
import startuptasks.PushInitTask
import startuptasks.UiConfigTask
import startuptasks.UmengInitTask
import startuptasks.IdleTask
import startuptasks.VipStatusTask

/**
 * SDK 统一初始化
 */
object SdkInitializer : BaseSDKInitor {

    /**
     * Set before any chain starts, so every later init call returns early from initOnce.
     */
    var initialized = false
    val TAG = "SDKInitor"
    private val executor: ExecutorService = Executors.newFixedThreadPool(8)

    override fun onAttach(app: Application) {
    }

    override fun init(app: Application, processIsMainProcess: Boolean) {
        MobSDK.submitPolicyGrantResult(true)
        initOnce(processIsMainProcess)
        PagCacheManager.init(app)
    }

    override fun onCreate(app: Application) {
        PushInitTask().execute()
        AppCreateTask().execute()
        UiConfigTask().execute()
    }

    fun initTasks() {
        val tasks = LinkedList<DcITask>()
        tasks.add(X5WebViewTask())
        tasks.add(JdSdkTask())
        tasks.add(CrashReportTask())
        tasks.add(ShareSdkTask())
        tasks.add(VideoPlayerTask())
        tasks.add(UmengInitTask())
        tasks.add(AppMonitorTask())
        tasks.add(TrackerInitTask())
        tasks.add(IdleTask())
        tasks.add(AppBaseInitTask())
        // Polls from the head, so tasks execute in insertion order and each is removed after one
        // run.
        while (!tasks.isEmpty()) {
            tasks.poll()?.execute()
        }
    }

    fun initLegacy() {
        HelperInitTask().execute()
        VipStatusTask().execute()
        SdkInitTask().execute()
    }

    // Runs only once; the task chains are started only in the main process.
    fun initOnce(processIsMainProcess: Boolean) {
        if (initialized) {
            return
        }
        initialized = true
        if (processIsMainProcess) {
            initTasks()
            // The legacy tasks run only after the whole queued chain has been started.
            initLegacy()
        }
    }

}
