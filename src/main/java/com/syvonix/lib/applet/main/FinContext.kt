/*
 * Holds the runtime state of one applet inside a host activity: its launch timing, its start
 * parameters and menu data, and the helper objects it uses. Callers must call init() before
 * reading packageManager or performanceManager, and setup() before reading webViewManager, because
 * these lateinit fields throw if read earlier. The setters of appOpenTime and
 * isRunningBackgroundTasks report each write back to the host through notifyStateChanged. The cold
 * and hot start times feed appLaunchDuration. Menu icons are chosen by the current theme, resolved
 * against the store's API server and fetched with a bounded number of retries.
 */
package com.syvonix.lib.applet.main

import android.os.Build
import android.webkit.URLUtil

import androidx.fragment.app.FragmentActivity

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.domain.DomainCertStore
import com.syvonix.lib.applet.domain.DomainChecker
import com.syvonix.lib.applet.performance.PerformanceManagerImpl
import com.syvonix.lib.applet.subpackage.SubpackageManager
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.imageloader.FileCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.WebViewManager
import com.syvonix.lib.applet.rest.model.MenuInfo
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.utils.CryptoHelper
import com.syvonix.lib.applet.utils.ThreadUtils
import com.syvonix.lib.applet.report.EventRecorder2
import com.syvonix.lib.applet.report.EventRecorderBridge
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.utils.OkHttpUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil

import java.io.File

class FinContext {

    companion object {
        private const val TAG = "FinContext"
    }

    private val host: Host
    val activity: FragmentActivity

    //============================================================================================//
    //=========================================[Launch]===========================================//
    //============================================================================================//
    var onAppRouteStartParams: FinAppInfo.StartParams? = null
    var startParams: FinAppInfo.StartParams? = null
    var menuInfo: MenuInfo? = null
    var menuInfoV2: MenuInfo? = null
    /**
     * Cold and hot start times are kept apart; appLaunchDuration measures from whichever of the
     * two is later.
     */
    private var appColdLaunchStartTime: Long = 0
    private var appHotLaunchStartTime: Long = 0
    private var appLaunchEndTime: Long = 0
    /**
     * Every write logs and calls host.notifyStateChanged(), even when the new value equals the old
     * one.
     */
    var appOpenTime: Long = 0
        set(appOpenTime) {
            FLog.d(TAG, "appOpenTime set $appOpenTime")
            field = appOpenTime
            host.notifyStateChanged()
        }

    /**
     * 是否已经记录过应用启动耗时
     */
    var isAppLaunchDurationRecorded = false

    /**
     * Assigned in init(); reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var packageManager: SubpackageManager

    var isRunningBackgroundTasks: Boolean = false
        set(runningBackgroundTasks) {
            field = runningBackgroundTasks
            host.notifyStateChanged()
        }


    var domainChecker: DomainChecker? = null
    var domainCrtChecker: DomainCertStore? = null

    /**
     * Built on first access, so no OkHttpUtil exists until something reads this property.
     */
    val okHttpUtil by lazy { OkHttpUtil(host) }

    lateinit var performanceManager: IAppletPerformanceManager
    lateinit var webViewManager: WebViewManager

    constructor(host: Host) {
        this.host = host
        activity = host.activity
    }

    val appConfig: AppConfig
        get() = host.appConfig

    val finAppConfig: FinAppConfig
        get() = host.finAppConfig

    val finAppInfo: FinAppInfo
        get() = host.finAppInfo

    /** How the applet's service runs: useAsyncEngine() when it runs on the asynchronous J2V8 engine. */
    class EngineSettings(private val asyncEngine: Boolean) {
        fun useAsyncEngine(): Boolean = asyncEngine
    }

    fun engineSettings(): EngineSettings =
        EngineSettings(host.appService?.jsEngine is com.syvonix.lib.applet.service.j2v8.J2V8AsyncEngine)

    /**
     * Hands a report call made on the applet side to the host's event recorder. The applet runs in
     * the host app's process, so the call is made here, off the main thread; a failing call is
     * only logged.
     */
    fun sendIpcEvent(name: String, call: EventRecorder2.() -> Any?) {
        ThreadUtils.runOnWorker {
            try {
                EventRecorderBridge(eventRecorder).call()
            } catch (e: Exception) {
                FLog.e(TAG, "sendIpcEvent $name failed", e)
            }
        }
    }

    private fun onAppColdLaunchStart() {
        setAppColdLaunchStartTime(System.currentTimeMillis())
        isAppLaunchDurationRecorded = false
    }

    /**
     * Writing appOpenTime here also fires the host notification from its setter.
     */
    private fun setAppColdLaunchStartTime(appLaunchStartTime: Long) {
        appOpenTime = appLaunchStartTime
        appColdLaunchStartTime = appLaunchStartTime
    }

    fun onAppHotLaunchStart() {
        setAppHotLaunchStartTime(System.currentTimeMillis())
        isAppLaunchDurationRecorded = false
    }

    private fun setAppHotLaunchStartTime(appLaunchStartTime: Long) {
        appOpenTime = appLaunchStartTime
        appHotLaunchStartTime = appLaunchStartTime
    }

    fun onAppLaunchEnd() {
        appLaunchEndTime = System.currentTimeMillis()
        isAppLaunchDurationRecorded = true
    }

    /**
     * The later of the two start times is subtracted from the end time. For example, a cold start
     * at 1000, a hot start at 5000 and an end at 5600 give 600.
     */
    val appLaunchDuration: Long
        get() {
            val appLaunchStartTime = Math.max(appColdLaunchStartTime, appHotLaunchStartTime)
            FLog.d(TAG, "getAppLaunchDuration: $appColdLaunchStartTime, $appHotLaunchStartTime, $appLaunchStartTime")
            return appLaunchEndTime - appLaunchStartTime
        }

    /**
     * Volatile, so a suffix written on one thread is seen by other threads; it is computed at most
     * once per instance.
     */
    @Volatile
    private var webViewDataDirectorySuffix: String? = null
    fun init() {
        onAppColdLaunchStart()
        startParams = host.finAppInfo.startParams?.deepCopy()
        performanceManager = PerformanceManagerImpl(host)
        packageManager = SubpackageManager(activity, host)
    }

    /**
     * Returns early on a null or empty group id and leaves domainCrtChecker as it was. Each stored
     * certificate is copied and its crt is decoded with the SM crypto core manager; a null crt is
     * decoded from an empty string. When the store has no list, null is passed on.
     */
    fun setDomainCrts() {
        val organId = host.finAppInfo.groupId
        if (organId.isNullOrEmpty()) {
            return
        }
        val crypto = CryptoHelper.SmCrypto.getCoreManager()
        val organStore = StoreManager.getOrCreate(activity.application).getOrganStore(organId)
        val newList = organStore.queryAll()?.map {
            val domainCrt = it.deepCopy()
            domainCrt.crt = crypto.decodeKey(domainCrt.crt ?: "")
            domainCrt
        }
        setDomainCrts(newList)
    }

    /**
     * Creates the certificate store on the first call and reuses it afterwards; the list, null
     * included, goes to update unchanged.
     */
    fun setDomainCrts(crtList: List<DomainCrt>?) {
        if (this.domainCrtChecker == null) {
            this.domainCrtChecker = DomainCertStore()
        }
        this.domainCrtChecker?.setCrts(crtList)
    }

    /**
     * The suffix step runs before the WebViewManager is built, because Android accepts a WebView
     * data directory suffix only before the process creates its first WebView.
     */
    fun setup(isDataIsolationMode: Boolean) {
        setWebViewDataDirectorySuffix(isDataIsolationMode)
        // The store API delivers no per-applet domain list (AppRuntimeDomain), so the checker is
        // built without one and lets every URL pass (as for temporary applets).
        if (domainChecker == null) {
            domainChecker = DomainChecker(host, null, true)
        }
        webViewManager = WebViewManager(host)
        webViewManager.prepare(finAppInfo)
    }

    private fun setWebViewDataDirectorySuffix(isDataIsolationMode: Boolean) {
        // WebView.setDataDirectorySuffix exists only from API 28 (P), so older devices skip this
        // step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        // Runs only while the suffix is unset, so later calls do nothing, whatever
        // isDataIsolationMode they pass. For example, store name "s" and app id "a1" give "sa1"; a
        // blank result falls back to the current time in milliseconds.
        if (webViewDataDirectorySuffix == null) {
            webViewDataDirectorySuffix = host.finAppInfo.finStoreConfig.storeName + host.finAppInfo.appId
            if (webViewDataDirectorySuffix.isNullOrBlank()) {
                webViewDataDirectorySuffix = System.currentTimeMillis().toString()
            }
            FLog.d(TAG, "webViewDataDirectorySuffix : $webViewDataDirectorySuffix")
            // In data isolation mode the suffix is stored and logged but not applied here.
            if (!isDataIsolationMode) {
                // Android accepts it only before this process's first WebView; later it throws.
                try {
                    android.webkit.WebView.setDataDirectorySuffix(webViewDataDirectorySuffix!!)
                } catch (e: IllegalStateException) {
                    FLog.w(TAG, "setDataDirectorySuffix too late: ${e.message}")
                }
            }
        }
    }

    /**
     * For each entry, the dark image is used only when the theme mode is "dark" and darkImage is
     * not blank; otherwise the normal image is used. Entries with no image are skipped. Paths that
     * are not http or https URLs get apiServer prefixed, so "/img/a.png" becomes apiServer
     * followed by "/img/a.png".
     */
    fun loadMenuImage(finAppInfo: FinAppInfo, menuInfo: MenuInfo?) {
        menuInfo?.list?.forEach {
            val image = if (ThemeModeUtil.getCurrentThemeMode(activity) == "dark" && !it?.darkImage.isNullOrBlank()) {
                it?.darkImage
            } else {
                it?.image
            }
            if (image.isNullOrBlank()) {
                return@forEach
            }
            var iconUrl = image
            if (!URLUtil.isNetworkUrl(iconUrl)) {
                iconUrl = "${finAppInfo.finStoreConfig.apiServer}$iconUrl"
            }
            loadImageWithRetry(iconUrl)
        }
    }

    /**
     * The local function and its callback share one retryCount, so a failing URL is tried at most
     * four times: the first load plus three retries. A success stops the chain.
     */
    private fun loadImageWithRetry(image: String) {
        var retryCount = 0
        fun loadImage() {
            ImageLoader.get(activity).load(image, object : FileCallback {
                override fun onLoadSuccess(r: File) {
                    FLog.d(TAG, "loadMenuImage onLoadSuccess")
                }

                override fun onLoadFailure() {
                    FLog.d(TAG, "loadMenuImage onLoadFailure : $retryCount")
                    if (retryCount < 3) {
                        retryCount++
                        loadImage()
                    }
                }
            })
        }

        loadImage()
    }
}
