/*
 * Starts the app's third-party SDKs in three phases: preInit only pre-initializes Umeng; init
 * grants the Mob and AMap privacy consents, runs the startup tasks once and sets up the PAG cache;
 * postInit runs the Retrofit, AutoSize and UI tasks. Startup tasks run only in the main process
 * and on the calling thread, with the core tasks first in queue order and then the lazy ones.
 */
package cool.dingstock.appbase.app

import android.app.Application

import com.amap.api.location.AMapLocationClient
import com.mob.MobSDK
import com.umeng.commonsdk.UMConfigure

import cool.dalrora.PagCacheManager
import cool.dingstock.appbase.laucher.ADTask
import cool.dingstock.appbase.laucher.AlibcTask
import cool.dingstock.appbase.laucher.AppBaseLibraryTask
import cool.dingstock.appbase.laucher.AutoSizeTask
import cool.dingstock.appbase.laucher.BpTask
import cool.dingstock.appbase.laucher.CustomerTask
import cool.dingstock.appbase.laucher.JdTask
import cool.dingstock.appbase.laucher.MediaPlayerTask
import cool.dingstock.appbase.laucher.MobTask
import cool.dingstock.appbase.laucher.OpenInstallTask
import cool.dingstock.appbase.laucher.PushTask
import cool.dingstock.appbase.laucher.QbSdKTask
import cool.dingstock.appbase.laucher.RetrofitTask
import cool.dingstock.appbase.laucher.UITask
import cool.dingstock.appbase.laucher.UmengTask
import cool.dingstock.appbase.laucher.YunPianTask
import cool.dalrora.launch.DcITask

import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppBaseSDKInitor : BaseSDKInitor {
    private const val TAG = "SDKInitor"
    private val executor: ExecutorService = Executors.newFixedThreadPool(8)
    /**
     * Set on the first init call even when it is not the main process, so every later call skips
     * the startup tasks.
     */
    private var initialized = false


    private fun runCoreTasks() {
        val queue = LinkedList<DcITask>().apply {
            add(QbSdKTask())
            add(AlibcTask())
            add(JdTask())
            add(MobTask())
            add(MediaPlayerTask())
            add(UmengTask())
            add(PushTask())
            add(CustomerTask())
            add(YunPianTask())
            add(AppBaseLibraryTask())
        }
        // Polls from the head, so tasks run one at a time in insertion order; an exception from
        // any task ends the loop and the rest never run.
        while (!queue.isEmpty()) {
            queue.poll()?.execute()
        }
    }

    private fun runLazyTasks() {
        BpTask().execute()
        ADTask().execute()
        OpenInstallTask().execute()
    }

    private fun preInitUmeng(app: Application) {
        UMConfigure.preInit(app, "", "")
    }


    private fun initSdks(isMainProgress: Boolean) {
        if (initialized) {
            return
        }
        initialized = true
        if (isMainProgress) {
            runCoreTasks()
            runLazyTasks()
        }
        return
    }

    override fun preInit(app: Application) {
        preInitUmeng(app)
    }

    override fun init(app: Application, isMainProcess: Boolean) {
        // 同意mob sdk
        MobSDK.submitPolicyGrantResult(true)
        initSdks(isMainProcess)
        // The AMap privacy flags are set only after the startup tasks have finished.
        AMapLocationClient.updatePrivacyAgree(app, true)
        AMapLocationClient.updatePrivacyShow(app, true, true);
        //初始化pag缓存
        PagCacheManager.init(app)
    }

    override fun postInit(app: Application) {
        RetrofitTask().execute()
        AutoSizeTask().execute()
        UITask().execute()
    }
}
