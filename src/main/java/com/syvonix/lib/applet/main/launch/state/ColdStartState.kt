/*
 * Runs the first launch of an applet inside its host activity. initApplet does the work in a fixed
 * order: storage, runtime, the content view, logging, window styling and the loading page come
 * first. Then, only when no launch error was passed in, it handles the session, cookies, broadcast
 * receivers and host components, and finally notifies the main process. On a FinAppHomeActivity
 * several steps wait for preloaded views by polling every 1 ms. The preloaded content view must
 * therefore exist before setContentView, and the loading page must be set on the host before
 * showLoadingPage makes it visible. The applet lookup, launch event reporting and
 * hostComponents.onCreate go through submitTask; window, view and dialog work stays on the calling
 * thread.
 */
package com.syvonix.lib.applet.main.launch.state

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.page.FullscreenCapableHandler
import com.syvonix.lib.applet.ipc.AppLaunchInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.result.FailureState
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletDefaultLoadingPage
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.common.broadcastPermission
import com.syvonix.lib.applet.modules.ext.enableDisplayCutout
import com.syvonix.lib.applet.modules.ext.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.modules.ext.getCookieJarMap2
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.registerReceiverCompat
import com.syvonix.lib.applet.modules.ext.screenOrientation
import com.syvonix.lib.applet.modules.ext.setStatusBarTransparent
import com.syvonix.lib.applet.modules.ext.submitTask
import com.syvonix.lib.applet.modules.ext.withDefault
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log_delegate.LogConfigDelegate
import com.syvonix.lib.applet.modules.log_delegate.LogDelegate
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.sdk.event.helper.EventHelper
import com.syvonix.lib.applet.utils.NetworkChangeListener
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.ThemeModeUtil
import java.util.concurrent.CountDownLatch

/**
 * Cold-start launch state. A non-null error makes initApplet skip session, cookie, receiver and
 * component setup and pass the error to the state manager's onLaunchError instead.
 */
internal class ColdStartState(host: Host, private val error: Error?) : BaseLaunchState(host) {

    companion object {
        private const val TAG = "ColdStartState"
    }

    /**
     * super.onCreate2 is not called here; initApplet calls it after setupWindow, so the base start
     * event fires once the window and loading page are in place.
     */
    override fun onCreate2() {
        initApplet()

    }

    /**
     * Registers the network receiver for connectivity broadcasts and forwards each change to
     * hostComponents. Then it registers the JS bridge receiver for the service bridge action and
     * for the cookie actions of this applet only. Both receivers use
     * activity.broadcastPermission(). This runs only when error is null.
     */
    private fun registerReceivers() {
        val networkChangeReceiver = host.getNetworkChangeReceiver()
        activity.registerReceiverCompat(
            host.getNetworkChangeReceiver(),
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
            activity.broadcastPermission(),
            null
        )
        networkChangeReceiver.setNetworkChangeListener(object : NetworkChangeListener {
            override fun onNetworkChanged(isConnected: Boolean, networkType: String) {
                hostComponents.onNetworkChanged(isConnected, networkType)
            }
        })
        val appId = finAppInfo.appId
        val filter = IntentFilter("ACTION_SEND_TO_SERVICE_JS_BRIDGE")
        // Cookie actions carry the appId as a suffix: for appId "a1" only
        // "ACTION_WEB_VIEW_SET_COOKIE.a1" matches, so cookie broadcasts meant for other applets
        // are not received.
        filter.addAction("ACTION_WEB_VIEW_REMOVE_COOKIE.$appId")
        filter.addAction("ACTION_WEB_VIEW_SET_COOKIE.$appId")
        activity.registerReceiverCompat(host.getJsBridgeReceiver(), filter, activity.broadcastPermission(), null)
    }

    private fun initApplet() {
        StorageUtil.initAppletStorage(activity, finAppInfo.finStoreConfig.storeName, finAppInfo.appId)
        AppletCacheChecker.check()
        // 获取 applet 头像和标题
        var applet: FinApplet? = null
        val appletLatch = CountDownLatch(if (finAppInfo.appAvatar.isNullOrEmpty()) 1 else 0)
        if (finAppInfo.appAvatar.isNullOrEmpty()) {
            submitTask {
                try {
                    applet = getAppletEngine().queryApplet(finAppInfo.appId, finAppInfo.appType)
                } finally {
                    appletLatch.countDown()
                }
            }
        }

        host.getAppRuntime().init()

        // A FinAppHomeActivity prepares its content view ahead of time. This thread polls every 1
        // ms until that view is non-null and logs the wait before calling setContentView(null).
        if (activity is FinAppHomeActivity) {
            if (activity.getPreloadedContentView() == null) {
                val startTime = System.currentTimeMillis()
                while (activity.getPreloadedContentView() == null) {
                    try {
                        Thread.sleep(1)
                    } catch (e: Exception) {
                        // An interrupted sleep is only printed, and polling goes on.
                        e.printStackTrace()
                    }
                }
                FLog.d(
                    TAG, "set content view waiting end, waiting time:" + (System.currentTimeMillis() - startTime)
                )
            }
            activity.setContentView(null)
        } else {
            // Other activities inflate the container layout into the host container and hide the
            // capsule layout.
            val view = activity.layoutInflater.inflate(R.layout.fin_applet_layout_container, host.getContainerLayout())
            val capsuleLayout = view.findViewById<FrameLayout>(R.id.capsuleLayout)
            capsuleLayout.visibility = View.GONE
        }

        if (host is AppHost) {
            host.addSplashView()
        }

        val appId = finAppInfo.appId
        // Logging is set up per appId from finAppConfig before the first "open" message is logged.
        FLog.init(activity, appId, finAppConfig)
        LogDelegate.setup(finAppConfig)
        LogConfigDelegate.setup(finAppConfig)

        val message = String.format("Applet [%s] open", appId)
        FLog.d(TAG, message)

        // The runtime was initialised earlier; setup runs only after the content view, splash view
        // and logging exist.
        host.getAppRuntime().setup(host.isGlobal())

        submitTask {
            reportLaunchEvents()
        }

        setupWindow()

        super.onCreate2()

        // 如果启动出错就不进行后续初始化
        if (error == null) {
            // Session checks apply only to a standalone applet, not to a component or global host.
            if (!host.isComponent && !host.isGlobal()) {
                handleSessionId(activity.intent)
            }

            // If the cookie jar map has no entry for this appId, nothing is attached.
            getCookieJarMap2()[appId]?.attach(appId)

            registerReceivers()
            // 事件收集组件处理
            EventHelper.register(activity, host)

            // Each non-null name or icon from the fetched record overwrites the title or avatar,
            // and refreshAppletInfo runs only if at least one was set. For example, a record with
            // a name and a null icon updates only the title and still triggers a refresh.
            var needReNotify = false
            appletLatch.await()
            applet?.let {
                it.name?.let {
                    needReNotify = true
                    finAppInfo.appTitle = it
                }
                it.icon?.let {
                    needReNotify = true
                    finAppInfo.appAvatar = it
                }
                if (needReNotify) {
                    host.refreshAppletInfo()
                }
            }

            submitTask {
                hostComponents.onCreate()
            }

        } else {
            // On the error path notifyAppCreate still runs, so the main process learns of the
            // launch either way.
            hostComponents.getStateManager().onLaunchError(error, false)
        }

        notifyAppCreate()
    }

    /**
     * Builds an AppLaunchInfo from the process id, task id, launch key, runtime state and applet
     * metadata, with nullable strings turned into empty ones by nullToEmpty. It then passes the
     * info to onAppCreate on the main-process channel.
     */
    private fun notifyAppCreate() {
        val appId = finAppInfo.appId
        val key = host.getLaunchKey()

        FLog.d(TAG, "onAppCreate : $appId, $key")

        host.invokeMainProcess("onAppCreate") {
            val pid = Process.myPid()
            val taskId = activity.taskId
            val codeId = finAppInfo.codeId
            val launchPath = nullToEmpty(finAppInfo.appType)
            val appVersion = nullToEmpty(finAppInfo.appVersion)
            val sequence = nullToEmpty(finAppInfo.md5)
            val storeName = nullToEmpty(finAppInfo.finStoreConfig.storeName)
            val frameworkVersion = nullToEmpty(finAppInfo.frameworkVersion)
            val hosted = host.isHosted()
            val global = host.isGlobal()
            val fromAppId = finAppInfo.fromAppId
            val runningEnv = host.getAppRuntime().isRunningBackgroundTasks
            val openTime = host.getAppRuntime().appOpenTime

            it.onAppCreate(
                AppLaunchInfo(
                    pid,
                    taskId,
                    key,
                    codeId,
                    appId,
                    launchPath,
                    appVersion,
                    sequence,
                    storeName,
                    frameworkVersion,
                    hosted,
                    global,
                    fromAppId,
                    runningEnv,
                    openTime
                )
            )
        }
    }

    /**
     * Window styling applies only to non-component hosts. The capsule layout's top padding follows
     * the system window inset in portrait and is 0 in landscape; for example, a 72 px inset gives
     * 72 px of padding in portrait and none in landscape.
     */
    private fun setupWindow() {
        if (!host.isComponent) {
            ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById<FrameLayout>(R.id.capsuleLayout)) { v, insets ->
                val top =
                    if (host.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) 0 else insets.systemWindowInsetTop
                v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
                insets
            }
            activity.enableDisplayCutout()
        }

        if (!host.isComponent && !finAppConfig.isFloatModel) {
            // The orientation comes from the intent extra, with 1 as the fallback. The status bar
            // colour is black in the dark theme and white otherwise. Portrait makes the status bar
            // transparent, landscape switches to full screen, and any other orientation leaves the
            // bars alone.
            activity.requestedOrientation =
                activity.intent.getIntExtra("requestedOrientation", 1)

            val color = if (ThemeModeUtil.getCurrentThemeMode(activity) == "dark") Color.BLACK else Color.WHITE
            when (activity.screenOrientation()) {
                //竖屏
                Configuration.ORIENTATION_PORTRAIT -> {
                    activity.setStatusBarTransparent(null, color)
                }
                //横屏
                Configuration.ORIENTATION_LANDSCAPE -> {
                    activity.fullScreenOnBySystemUiFlags(null, color)
                }
            }
        }
        val fa = this.activity

        //设置右上角 ...关闭 浮层
        if (fa is FinAppHomeActivity) {
            fa.configFloatWindow(host.getContainerLayout())
        }

        // The capsule is configured before the loading page is added, so its listeners are set by
        // the time the page is shown.
        capsuleView?.let {
            setupCapsuleView(it)
        }
        showLoadingPage()

        if (host is AppHost) {
            host.updateTaskDescription()
        }
        if (!host.isComponent) {
            // A null configuration falls back to UI_MODE_NIGHT_NO.
            host.applyUiMode(activity.resources.configuration?.uiMode ?: Configuration.UI_MODE_NIGHT_NO)
        }
    }

    /**
     * Component hosts get no loading page. Otherwise setupLoadingPage must have given the host a
     * page, or the !! throws.
     */
    private fun showLoadingPage() {
        if (host.isComponent) {
            return
        }

        setupLoadingPage()
        host.refreshAppletInfo()
        getLoadingPage()!!.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Uses the activity's preloaded loading page if there is one. Otherwise it polls every 1 ms
     * until the page arrives, or until preloading is reported as failed, in which case it builds a
     * page itself. The preloaded reference is cleared afterwards so it is not handed out again.
     * Non-home activities always build a page.
     */
    private fun setupLoadingPage() {
        if (activity is FinAppHomeActivity) {
            val loadingPage = activity.getPreloadedLoadingPage()
            if (loadingPage == null) {
                val startTime = System.currentTimeMillis()
                while (true) {
                    // The preloaded page will not arrive, so create one here
                    if (activity.isLoadingPagePreloadFailed()) {
                        createLoadingPage()
                        break
                    }
                    try {
                        Thread.sleep(1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val lodingPageWaiting = activity.getPreloadedLoadingPage()
                    if (lodingPageWaiting != null) {
                        FLog.d(
                            TAG,
                            "set loading page waiting end, waiting time:" + (System.currentTimeMillis() - startTime)
                        )
                        host.setLoadingPage(lodingPageWaiting)
                        break
                    }
                }
            } else {
                host.setLoadingPage(loadingPage)
            }
            activity.setPreloadedLoadingPage(null)
        } else {
            createLoadingPage()
        }

        val loadingLayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // Index 1 puts the page just above the container's first child. The container must already
        // hold at least one child, or addView throws.
        host.getContainerLayout().addView(getLoadingPage(), 1, loadingLayoutParams)
    }

    /**
     * Creates the page by reflection, from uiConfig.loadingLayoutCls or the default class name.
     * The class must have a public constructor taking a Context; any lookup or construction error
     * propagates to the caller.
     */
    private fun createLoadingPage() {
        val uiConfig = finAppConfig.uiConfig
        val loadingLayoutCls: Class<*> = uiConfig?.loadingLayoutCls ?: FinAppletDefaultLoadingPage::class.java
        val loadingPage = loadingLayoutCls
                .getConstructor(Context::class.java)
                .newInstance(activity) as IFinAppletLoadingPage
        host.setLoadingPage(loadingPage)
    }

    private fun setupCapsuleView(capsuleView: CapsuleView) {
        // Casts host to AppHost, so this path needs an AppHost. On close, once handleCapsuleClose
        // has run, the applet cache is cleared only if the current state is a FailureState.
        capsuleView.updateButtons(false, !(host as AppHost).isTransitionCloseButtonHidden())
        capsuleView.setOnMoreButtonClickListener {
            (host.getPageHandler() as? FullscreenCapableHandler)?.showMoreMenu()
        }
        capsuleView.setOnCloseButtonClickListener {
            host.handleCapsuleClose()
            (host.getHostComponents().getStateManager().getCurrentState() as? FailureState)?.clearAppletCache()
        }

        // 自动判断样式
        if (ThemeModeUtil.getCurrentThemeMode(activity) == "dark") {
            val uiConfig = finAppConfig.uiConfig
            if (uiConfig != null && ThemeModeUtil.isThemeStyleAuto(uiConfig)) {
                if (uiConfig.loadingLayoutCls == null) {
                    capsuleView.setButtonStyle("light")
                }
            }
        }
    }

    /**
     * Compares the intent's sessionId (null becomes empty) with the main process's current
     * session, since only one session per applet may run. On a mismatch with
     * isBindAppletWithMainProcess set, it marks the process as killed and reports the conflict. It
     * then shows a dialog that cannot be cancelled, using the configured notice or the default
     * string, and confirming it kills the process. Without that flag, the host switches to the
     * main process's session.
     */
    private fun handleSessionId(intent: Intent) {
        val nowSessionId = nullToEmpty(intent.getStringExtra("sessionId"))
        host.invokeMainProcess("getSessionId") { channel ->
            val sessionId = channel.getSessionId()
            FLog.d(
                TAG,
                "sessionId:" + sessionId + ",extraSessionId:" + nowSessionId + ", " + (nowSessionId == sessionId)
            )

            //一个小程序，同时只能有一个session
            if (sessionId != nowSessionId) {
                if (finAppConfig.isBindAppletWithMainProcess) {
                    host.setProcessKilled(true)
                    FLog.d(TAG, "onAppCreate,different sessionId ,kill process")
                    val appId: String = finAppInfo.appId
                    channel.notifySessionConflict(appId)
                    val killAppletProcessNotice: String? = finAppConfig.killAppletProcessNotice
                    AlertDialog.Builder(
                        activity
                    ).setMessage(
                        if (killAppletProcessNotice != null) killAppletProcessNotice else
                            activity.getString(R.string.fin_applet_app_closed_need_reopen_applet).withDefault()
                    ).setPositiveButton(activity.getString(R.string.fin_picker_confirm)) { _, _ ->
                        channel.confirmSessionConflict(appId)
                        host.killProcess()
                    }.setCancelable(false)
                        .show()
                } else {
                    host.switchSession(sessionId)
                }
            }
        }
    }
}
