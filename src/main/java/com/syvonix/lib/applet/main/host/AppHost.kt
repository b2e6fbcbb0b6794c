/*
 * Ties one applet to its home activity and handles how that activity is shown, closed, restarted
 * and exited. startBinding sets up a main-looper handler and fills the shared transitionAnims map
 * over the AIDL server API. moveToBack and moveTaskToFront then use those animation ids. Exit runs
 * as a polling loop: resumeLaunch starts checkAndExit, which re-posts REQUEST_EXIT every 20 ms
 * until appletHost reports it is destroyed, and then calls exitApplet. The class also mounts the
 * splash, offline-web and game views into rootContainer and forwards capsule usage to the capsule
 * view.
 */
package com.syvonix.lib.applet.main.host

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.core.app.ActivityOptionsCompat

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.AppHostExtras
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.GameManager
import com.syvonix.lib.applet.main.event2.EventHandler
import com.syvonix.lib.applet.main.event2.FinAppletApiEvent
import com.syvonix.lib.applet.main.offlineweb.OfflineWebManager
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.addFlagsIf
import com.syvonix.lib.applet.modules.ext.isNotNullAndEmpty
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.withDefaultProvider
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleUsage
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.page.view.TabBar
import com.syvonix.lib.applet.sdk.api.CapsuleHandler
import com.syvonix.lib.applet.service.AppServiceView
import com.syvonix.lib.applet.api.ApiManager
import com.syvonix.lib.applet.utils.ActivityUtils
import com.syvonix.lib.applet.utils.AppUtils

/**
 * Host subclass that keeps its own typed reference to FinAppHomeActivity, which getActivity
 * returns instead of the base type.
 */
class AppHost(activity: FinAppHomeActivity, finAppInfo: FinAppInfo, isSingleTask: Boolean, isSingleProcess: Boolean, extensionApiWhiteList: List<String>?, error: Error?) : Host(activity, finAppInfo, isSingleTask, isSingleProcess, extensionApiWhiteList, error) {

    lateinit var tabBar: TabBar

    private var offlineWebView: OfflineWebManager? = null
    var splashView: AppHostExtras? = null
        @JvmName("splashViewValue") get
        private set
    /**
     * Set by the first exitApplet call, so loader.cancel runs at most once however many times exit
     * is reached.
     */
    private var exitHandled = false
    /**
     * Stays null until startBinding calls initHandler, so exit re-posts and removeExitMessages do
     * nothing before binding.
     */
    private var handler: Handler? = null
    override val activity: FinAppHomeActivity = activity
    /**
     * Each entry defaults to 0, which tells overridePendingTransition and makeCustomAnimation to
     * play no custom animation until startBinding replaces the values.
     */
    private val transitionAnims = mutableMapOf(
            "toFrontEnterAnim" to 0,
            "toFrontExitAnim" to 0,
            "toBackEnterAnim" to 0,
            "toBackExitAnim" to 0
    )

    /**
     * Lazy lookup, so the first access must come after hostView holds R.id.capsuleView; otherwise
     * the cached value is null.
     */
    val capsuleView by lazy {
        hostView.findViewById<CapsuleView>(R.id.capsuleView)
    }

    private val gameManager by lazy {
        GameManager.create(activity)
    }

    /**
     * Polls for teardown. For example, if appletHost becomes destroyed 50 ms after the first call,
     * the message is re-posted at 0, 20 and 40 ms, and exitApplet runs on the check at about 60
     * ms. removeExitMessages stops the loop.
     */
    private fun checkAndExit() {
        if (appletHost.isDestroyed) {
            exitApplet()
        } else {
            handler?.sendEmptyMessageDelayed(REQUEST_EXIT, 20)
        }
    }

    private fun moveToBack(noExitAnim: Boolean): Boolean {
        // The callback result is set before the task moves. moveTaskToBack(true) moves the whole
        // task even when this activity is not its root.
        ActivityUtils.setResultForCallback(activity)
        val result = activity.moveTaskToBack(true)
        // Passing 0,0 suppresses the transition; otherwise the toBack ids from startBinding are
        // used, with 0 for a missing key.
        if (noExitAnim) {
            activity.overridePendingTransition(0, 0)
        } else {
            activity.overridePendingTransition(transitionAnims["toBackEnterAnim"] ?: 0, transitionAnims["toBackExitAnim"] ?: 0)
        }
        return result
    }

    private fun exitApplet() {
        // The floating view is removed only when the loader is initialised and
        // waitForEnterForeground returns true. runOnUiThread runs the removal at once when already
        // on the UI thread.
        if (appletHost.isInitialized() && appletHost.loader.waitForEnterForeground()) {
            activity.runOnUiThread {
                hostView.removeView(floatingView)
            }
        }

        // Checked before the flag is set, so a repeated exit skips cancel.
        if (!exitHandled) {
            appletHost.loader.cancel()
        }

        exitHandled = true
    }

    /**
     * Sends a reLaunch event whose id argument is appConfig.rootPath. While the container waits
     * for a signal, the handler returns WAIT_FOR_SIGNAL, which holds the event queue; otherwise
     * the next event is handled.
     */
    fun reLaunchApplet() {
        val appId = appConfig.rootPath
        dispatchApiEvent(FinAppletApiEvent("reLaunch", appId, false, true, object : EventHandler() {
            override fun handle(finAppletApiEvent: FinAppletApiEvent): HandleResult {
                val appContainer = appContainer
                if (appContainer?.isWaitingForSignal() == true) {
                    return HandleResult.WAIT_FOR_SIGNAL
                }

                return HandleResult.HANDLE_NEXT_EVENT
            }
        })) {
            if (!it) {
                appContainer?.isWaitingForSignal()
            }
        }
    }

    fun removeExitMessages() {
        // Exit messages are posted with what = REQUEST_EXIT and no token
        handler?.removeMessages(REQUEST_EXIT)
    }

    /**
     * Closes first, then tells the server process. A RemoteException is only printed, and the
     * lambda returns null because no value is needed.
     */
    fun notifyCloseButtonClicked() {
        closeApplet()
        invokeAidlServerApi("onNavigationBarCloseButtonClicked") {
            try {
                onNavigationBarCloseButtonClicked(appId)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * The splash fills rootContainer and is kept so getSplashView can return it later.
     */
    fun addSplashView() {
        splashView = AppHostExtras(this)
        rootContainer.addView(splashView!!.view
                , FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Returns false when uiConfig is null.
     */
    fun isTransitionCloseButtonHidden(): Boolean {
        return finAppConfig.uiConfig?.isHideTransitionCloseButton ?: false
    }

    /**
     * A handler registered with FinAppProcessClient takes over the close decision and gets a
     * CloseButtonClickHandler bound to this host; with no handler, the applet closes directly.
     */
    fun handleCapsuleClose() {
        val capsuleHandler = FinAppProcessClient.capsuleHandler
        if (capsuleHandler != null) {
            capsuleHandler.onCloseButtonClick(activity, appId, CapsuleHandler.CloseButtonClickHandler(this))
        } else {
            notifyCloseButtonClicked()
        }
    }

    /**
     * Transparent hosts keep the caller's task description.
     */
    fun updateTaskDescription() {
        if (isTransparent) {
            return
        }

        val taskDescriptionChanged = { label: String, icon: Bitmap? ->
            activity.setTaskDescription(
                    ActivityManager.TaskDescription(label, icon))
        }
        // Uses the applet title and falls back to the host app's name, or an empty string.
        val label = finAppInfo.appTitle.withDefaultProvider {
            AppUtils.getAppName(activity).nullToEmpty()
        }

        // Sets the label at once with no icon, so the recents entry is named even if the avatar
        // never loads.
        taskDescriptionChanged(label, null)

        ImageLoader.get(activity).load(finAppInfo.appAvatar, object : BitmapCallback {
            override fun onLoadFailure() {
                // do nothing
            }

            // The image may arrive off the UI thread, so setTaskDescription is posted to it.
            override fun onLoadSuccess(bitmap: Bitmap) {
                activity.runOnUiThread {
                    taskDescriptionChanged(label, bitmap)
                }
            }
        })
    }

    /**
     * Applies only when floatMode is on: it moves and resizes hostView to the configured x, y,
     * width and height.
     */
    fun applyFloatWindowConfig() {
        val uiConfig = finAppConfig.uiConfig
        val floatWindowConfig = uiConfig?.floatWindowConfig
        if (floatWindowConfig != null && floatWindowConfig.floatMode) {
            // Throws ClassCastException if the parent gives hostView layout params that are not
            // MarginLayoutParams.
            val layoutParams = hostView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = floatWindowConfig.x
            layoutParams.topMargin = floatWindowConfig.y
            layoutParams.width = floatWindowConfig.width
            layoutParams.height = floatWindowConfig.height
            hostView.layoutParams = layoutParams
            hostView.postInvalidate()
            // Posted so the event fires after the new size is laid out, letting the page's
            // orientationchange listeners re-measure.
            hostView.post {
                appContainer?.getPageView()?.let {
                    it.pageCore?.pageWebView?.evaluateScript("window.dispatchEvent(new Event('orientationchange'))")
                }
            }
        }
    }

    /**
     * The offline-web screenshot is returned synchronously and is null when no offline view is
     * attached; the game path reports through onGet.
     */
    override fun capturePicture(snapshot: Boolean, onGet: (Bitmap?) -> Unit) {
        if (finAppInfo.isOfflineWeb) {
            onGet(offlineWebView?.captureScreenshot(snapshot))
        } else if (finAppInfo.isGame) {
            gameManager.captureScreenshot(snapshot, onGet)
        } else {
            super.capturePicture(snapshot, onGet)
        }
    }

    /**
     * super runs first, then environment registration, then the handler, so exit polling works
     * from here on.
     */
    override fun startBinding() {
        super.startBinding()
        FinAppEnv.onActivityCreate(appId, activity)
        initHandler()
        invokeAidlServerApi("getActivityTransitionAnim") {
            transitionAnims.also { result ->
                val map = getActivityTransitionAnim()
                // Each value must be an Int; a missing key or another type throws at the cast.
                result["toFrontEnterAnim"] = map["toFrontEnterAnim"] as Int
                result["toFrontExitAnim"] = map["toFrontExitAnim"] as Int
                result["toBackEnterAnim"] = map["toBackEnterAnim"] as Int
                result["toBackExitAnim"] = map["toBackExitAnim"] as Int
            }
            null
        }
    }

    override fun moveTaskToFront() {
        FLog.d(TAG, "moveTaskToFront")
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // Does nothing if the activity service is unavailable; MOVE_TASK_NO_USER_ACTION keeps the
        // move from counting as a user action.
        activityManager?.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION,
                ActivityOptionsCompat.makeCustomAnimation(activity, transitionAnims["toFrontEnterAnim"]
                        ?: 0, transitionAnims["toFrontExitAnim"] ?: 0).toBundle())
    }

    override fun onDestroy() {
        super.onDestroy()
        offlineWebView?.destroy2()
        FinAppEnv.onActivityDestroy(appId, activity)
    }

    override fun onResume() {
        super.onResume()
        FinAppEnv.onActivityResume(appId, activity)
    }

    /**
     * Finishes this activity and starts it again with the same intent. finAppInfo is rewritten
     * only when pagePath is non-empty and buildFinAppInfo succeeds, and sessionId is replaced only
     * when non-null.
     */
    override fun restartApplet(newSessionId: String?, pagePath: String?, query: String?) {
        FLog.d(TAG, "restartApplet newSessionId:$newSessionId pagePath:$pagePath query:$query")
        activity.finish()
        val intent = activity.intent
        if (pagePath.isNotNullAndEmpty()) {
            val info = buildFinAppInfo(intent.getStringExtra("finAppInfo"), pagePath, query)
            if (info != null) {
                intent.putExtra("finAppInfo", gSon.toJson(info))
            }
        }
        if (newSessionId != null) {
            intent.putExtra("sessionId", newSessionId)
        }
        // CLEAR_TASK is added only for non-transparent hosts, and overridePendingTransition(0, 0)
        // hides the swap.
        activity.startActivity(intent.addFlagsIf(Intent.FLAG_ACTIVITY_CLEAR_TASK) { !isTransparent })
        activity.overridePendingTransition(0, 0)
    }

    fun initGame(gameService: AppServiceView, apisManager: ApiManager) {
        gameManager.setServiceContext(gameService, apisManager)
        gameManager.setPageView(rootContainer)
    }

    /**
     * The manager is stored only after its view is added and its content is loaded, so
     * getOfflineWebView returns null until then.
     */
    fun attachOfflineWebView(apisManager: ApiManager) {
        val offlineWebView = OfflineWebManager(this, apisManager)

        rootContainer.addView(offlineWebView.container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        offlineWebView.loadContent()

        this.offlineWebView = offlineWebView
    }

    fun handleNewIntent(intent: Intent, loadFailure: Boolean) {
        FLog.d(TAG, "onNewIntent")

        // A loader that asks for recreation wins over any new applet info in the intent.
        if (appletHost.loader.shouldRecreate()) {
            activity.recreate()
            return
        }

        if (!loadFailure) {
            try {
                val finAppInfoStr = intent.getStringExtra("finAppInfo")
                // New applet info is applied only when the load did not fail and the extra is a
                // non-blank JSON string. If canLoad leaves the applet not ready, the activity is
                // rebuilt instead.
                if (finAppInfoStr?.isNotBlank() == true) {
                    val finAppInfo = gSon.fromJson(finAppInfoStr, FinAppInfo::class.java)
                    setApplet(appletHost.canLoad(finAppInfo))
                    if (!isAppletReady) {
                        activity.recreate()
                        return
                    }
                    appletHost.loader.onReloaded()
                }
            } catch (e: Exception) {
                FLog.e(TAG, "onNewIntent error", e)
                e.printStackTrace()
            }
        }

        appletHost.onNewIntent(intent)
    }

    /**
     * A transparent host is closed and then finished. Otherwise the task moves to the back first,
     * so the activity survives in the background while the host closes.
     */
    override fun closeApplet(noExitAnim: Boolean) {
        if (isTransparent) {
            closeHost()
            activity.finish()
        } else {
            moveToBack(noExitAnim)
            closeHost()
        }
    }

    /**
     * Calls for another applet are ignored. Failure finishes the activity, and success starts the
     * exit polling loop.
     */
    fun resumeLaunch(appId: String, success: Boolean) {
        if (appId != finAppInfo.appId) {
            FLog.d(TAG, "appId does not match, resumeLaunch is not executed")
            return
        }
        if (!success) {
            activity.finish()
        } else {
            checkAndExit()
        }
    }

    private fun setCapsuleUsing(cancelId: Int, usage: CapsuleUsage) {
        capsuleView.notifyUsing(cancelId, usage)
    }

    /**
     * Bound to the main looper, so checkAndExit and exitApplet run on the UI thread when they come
     * through a message.
     */
    private fun initHandler() {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    REQUEST_EXIT -> checkAndExit()
                }
            }
        }
    }

    fun isExitHandled(): Boolean = exitHandled

    fun getSplashView(): AppHostExtras? = splashView

    internal fun getOfflineWebView(): OfflineWebManager? = offlineWebView

    /**
     * tabBar is assigned only once appConfig runs its initialise callback; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    fun initTabBar() {
        appConfig.addOnInitializeCallback(object : AppConfig.InitializeCallback {
            override fun onInitialized(config: AppConfig) {
                tabBar = TabBar(activity, appConfig)
            }
        })
    }

    /**
     * Calls refresh on the offline web manager and does nothing when none is attached.
     */
    fun pauseOfflineWeb() {
        offlineWebView?.refresh()
    }

    @Keep
    @JvmOverloads
    fun cancelUsing(cancelId: Int, statusChanged: Boolean = false) {
        capsuleView.cancelUsing(cancelId, statusChanged)
    }

    @Keep
    fun notifyUsingLocation(cancelId: Int) {
        // The cancelId given here is the one later passed to cancelUsing to clear this usage.
        setCapsuleUsing(cancelId, CapsuleUsage.LOCATION)
    }

    @Keep
    fun notifyUsingRecord(cancelId: Int) {
        setCapsuleUsing(cancelId, CapsuleUsage.RECORD)
    }

    companion object {
        private const val TAG = "AppHost"
        /**
         * The message what for the exit loop; removeExitMessages removes all pending messages with
         * this value.
         */
        const val REQUEST_EXIT = 24576
    }
}
