/*
 * Hosts a mini-program inside a FragmentActivity and connects it to a bound AIDL service in the
 * same package, so that calls can flow both ways across processes. HostBase attaches itself to a
 * headless lifecycle fragment, binds the service, then queues outgoing calls until the connection
 * is up and replays them once it arrives. Incoming calls from the service land in AidlServerStub
 * on a binder thread; most are routed through dispatchToProcess and then the UI thread before
 * reaching the abstract host methods. startBinding must run first, because it creates the
 * lifecycle link and the first bind, and onDestroy later undoes both.
 */
package com.syvonix.lib.applet.main.host

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.webkit.ValueCallback

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.ipc.AppLaunchInfo
import com.syvonix.lib.applet.ipc.AppletIpcChannel
import com.syvonix.lib.applet.ipc.FinAppAIDLService
import com.syvonix.lib.applet.ipc.HostAidlInterface
import com.syvonix.lib.applet.ipc.IpcCallbackBase
import com.syvonix.lib.applet.ipc.PendingApiCall
import com.syvonix.lib.applet.ipc.PictureCallback
import com.syvonix.lib.applet.lifecycle.LifecycleFragment
import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import com.syvonix.lib.applet.lifecycle.LifecycleRegistry
import com.syvonix.lib.applet.lifecycle.LifecycleRegistryOwner
import com.syvonix.lib.applet.main.FinContext
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.webview.WebViewCookieManager
import com.syvonix.lib.applet.sdk.model.Performance
import com.google.gson.Gson

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

/**
 * Abstract base for an applet host; subclasses supply the config, JS bridge, web view and process
 * routing behind the abstract members, while this class owns the service connection and the
 * lifecycle wiring.
 */
abstract class HostBase(
        @get:Keep
        open val activity: FragmentActivity,
        finAppInfo: FinAppInfo,
        val isTransparent: Boolean,
        val isSilent: Boolean,
        val errorMessages: List<String>?,
        val error: Error?
) : LifecycleRegistryOwner, LifecycleObserver {

    @get:Keep
    abstract val finAppConfig: FinAppConfig

    @get:Keep
    abstract val appConfig: AppConfig

    abstract fun onServerDied()

    /**
     * Volatile because the stub's binder threads read it while the UI thread may replace it; appId
     * always reflects the current value.
     */
    @Volatile
    @get:Keep
    var finAppInfo = finAppInfo

    abstract fun requestData(name: String, callback: FinSimpleCallback<String>)

    abstract fun sendEventToApp(eventId: String, data: String)

    abstract fun closeApplet(includeCurrent: Boolean = false)

    abstract fun onAidlConnected()

    abstract fun evaluateJavascript(callback: ValueCallback<String>?)

    abstract val finContext: FinContext

    abstract fun detachProcess(finAppProcess: AppLaunchInfo)

    abstract fun dispatchToProcess(finAppProcess: AppLaunchInfo, invoker: () -> Unit)

    abstract fun invokeWebViewMethod(
        webViewId: String?,
        method: String?,
        viewId: Int,
        callback: ValueCallback<String>?
    )

    @Keep
    abstract fun sendToServiceJSBridge(
        event: String?,
        params: String?,
        viewId: Int? = null,
        valueCallback: ValueCallback<String>? = null
    )

    @Keep
    abstract fun moveTaskToFront()

    /**
     * Computed once on first read and cached, which is sound because a host's runtime type never
     * changes.
     */
    @get:Keep
    val isComponent by lazy { this is ComponentHost }

    /**
     * Created lazily on first access, which also subscribes this host to the shared lifecycle
     * fragment; startBinding touches it for exactly that side effect.
     */
    @get:Keep
    override val lifecycleRegistry: LifecycleRegistry by lazy { attachLifecycle(this) }

    /**
     * When true, invokeAidlServerApi drops every call silently: it neither queues it nor triggers
     * a rebind.
     */
    private var detached: Boolean = false

    /**
     * Reuses the fragment found under the fixed tag if one exists, so several hosts on one
     * activity share a single LifecycleRegistry; otherwise it creates the fragment, registers the
     * observer and adds it. Either way the observer ends up on the returned registry.
     */
    private fun attachLifecycle(observer: LifecycleObserver): LifecycleRegistry {
        val fragmentManager = activity.supportFragmentManager
        val existingFragment: LifecycleFragment? =
            fragmentManager.findFragmentByTag("lifecycle_host_fragment_tag") as? LifecycleFragment

        return existingFragment?.lifecycleRegistry?.apply {
            addObserver(observer)
        } ?: LifecycleFragment().also { fragment ->
            fragment.lifecycleRegistry.addObserver(observer)
            // commitNow runs synchronously, so a later lookup by the same tag finds this fragment;
            // the state-loss variant keeps it from throwing after the activity has saved its
            // state.
            fragmentManager.beginTransaction()
                .add(fragment, "lifecycle_host_fragment_tag")
                .commitNowAllowingStateLoss()
        }.lifecycleRegistry
    }

    /**
     * Assigned only in onServiceConnected; readers must check isInitialized or serviceConnected
     * before touching it.
     */
    private lateinit var appAidlServer: AppletIpcChannel
    /**
     * Set to true on connect and false on disconnect; it decides whether calls run at once or go
     * into the queue.
     */
    private var serviceConnected = false
    /**
     * True once bindService has been called; onDestroy unbinds when it is set, whatever
     * bindService returned.
     */
    private var serviceBound = false
    /**
     * Set only in startBinding; the queue path compares against it to limit rebinds.
     */
    private var lastBindTime: Long = 0L

    /**
     * FIFO backlog of calls made while disconnected, drained in insertion order on the next
     * connect.
     */
    private val toBeInvokedAidlServerApi = ArrayList<PendingApiCall>()

    /**
     * Final and empty, so subclasses cannot hook creation through the lifecycle; onDestroy is the
     * only callback here that acts.
     */
    final override fun onCreate() {}

    /**
     * Unregisters the listener only while the remote binder is still alive, because a dead one
     * would throw, and unbinds only if a bind was registered.
     */
    override fun onDestroy() {
        if (::appAidlServer.isInitialized && appAidlServer.asBinder().isBinderAlive) {
            try {
                appAidlServer.unregisterListener(finAppCallback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        if (serviceBound) {
            activity.unbindService(serviceConnection)
            serviceBound = false
        }
    }

    fun setDetached(detach: Boolean) {
        detached = detach
    }

    /**
     * Lazy so that bindService and unbindService receive the very same instance, which Android
     * needs in order to match the unbind to its bind.
     */
    private val serviceConnection: ServiceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                appAidlServer = AppletIpcChannel.Stub.asInterface(service)

                service?.let {
                    try {
                        // Watches the remote process; if it dies, the host is notified and a new
                        // bind is started.
                        it.linkToDeath(object : IBinder.DeathRecipient {
                            override fun binderDied() {
                                // Unlinks first so this recipient is not left attached to the dead
                                // binder; the next connect links a fresh one.
                                it.unlinkToDeath(this, 0)
                                FLog.d(TAG, "binderDied, Binder remote service once again")
                                onServerDied()
                                bindAidlService()
                            }
                        }, 0)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }

                // Set before onAidlConnected and the replay, so calls they make through
                // invokeAidlServerApi run straight away instead of being queued again.
                serviceConnected = true

                onAidlConnected()

                try {
                    appAidlServer.registerListener(finAppCallback)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }

                FLog.d(TAG, "onServiceConnected toBeInvokedAidlServerApi : $toBeInvokedAidlServerApi")

                // Replay the calls queued while disconnected; listener registration was already done above
                for (api in toBeInvokedAidlServerApi) {
                    if (api.apiName == "unregisterListener" || api.apiName == "registerListener") {
                        continue
                    }
                    invokeAidlServerApi(api.apiName, api.api)
                }
                // Emptied only after every replay has run, so calls that fail are not retried on
                // the next connect.
                toBeInvokedAidlServerApi.clear()
            }

            /**
             * Does not rebind by itself; the next invokeAidlServerApi queues its call and may
             * start a bind.
             */
            override fun onServiceDisconnected(name: ComponentName?) {
                serviceConnected = false
                FLog.d(TAG, "onServiceDisconnected")
            }
        }
    }

    // Built from the app info passed to the constructor
    private val finAppCallback: HostAidlInterface by lazy {
        return@lazy AidlServerStub(finAppInfo)
    }

    /**
     * An explicit component intent with package and action set; BIND_AUTO_CREATE starts the
     * service if it is not already running.
     */
    private fun bindAidlService() {
        FLog.d(TAG, "bindService")
        val pkgName = activity.packageName
        val intent = Intent(activity, FinAppAIDLService::class.java)
                .setPackage(pkgName)
                .setAction("$pkgName.action.APP_AIDL_SERVER")
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        serviceBound = true
    }

    /**
     * Reads lifecycleRegistry only to force its lazy setup, so the lifecycle observer is attached
     * before the first connection.
     */
    open fun startBinding() {
        lifecycleRegistry
        bindAidlService()
        lastBindTime = System.currentTimeMillis()
    }

    /**
     * Runs the call at once if connected and the binder is alive, logging and swallowing any
     * exception; with a dead binder the call is dropped, not queued. While disconnected it queues
     * the call for replay in onServiceConnected.
     */
    fun invokeAidlServerApi(apiName: String, api: (AppletIpcChannel.() -> Any?)) {
        if (detached) {
            return
        }

        if (!serviceConnected) {
            FLog.d(TAG, "invokeAidlServerApi $apiName isServiceConnected:${serviceConnected}")
        }

        if (serviceConnected) {
            FLog.d(TAG, "invokeAidlServerApi $apiName invoked")

            try {
                if (appAidlServer.asBinder().isBinderAlive) {
                    api.invoke(appAidlServer)
                } else {
                    FLog.w(TAG, "invokeAidlServerApi:$apiName, Binder is dead")
                }
            } catch (e: Exception) {
                FLog.e(TAG, "invokeAidlServerApi:$apiName", e)
            }
        } else {
            toBeInvokedAidlServerApi.add(PendingApiCall(apiName, api))

            // Example: with lastBindTime at 10000 ms, a call queued at 10500 only waits, while one
            // at 11200 (1200 ms later) also calls bindAidlService. Because lastBindTime is never
            // updated here, every queued call after that first second issues a bind.
            if (System.currentTimeMillis() - lastBindTime > 1000) {
                bindAidlService()
            }
        }
    }

    @Keep
    abstract fun capturePicture(full: Boolean, callback: ((Bitmap?) -> Unit))

    @get:Keep
    val appId: String
        get() = finAppInfo.appId

    /**
     * Handles calls from the service process on binder threads; initialAppInfo is fixed when the
     * lazy callback is first created and does not follow later changes to finAppInfo.
     */
    private inner class AidlServerStub(private val initialAppInfo: FinAppInfo) : HostAidlInterface.Stub() {
        override fun requestData(finAppProcess: AppLaunchInfo, name: String, params: String?, callback: IpcCallbackBase?) {
            // dispatchToProcess decides whether or when the block runs for that launch; the block
            // then moves onto the UI thread before it touches the host.
            dispatchToProcess(finAppProcess) {
                activity.runOnUiThread { this@HostBase.requestData(name, ForwardingCallback(callback)) }
            }
        }

        override fun onAidlConnected() {
            this@HostBase.onAidlConnected()
        }

        override fun sendToServiceJSBridge(finAppProcess: AppLaunchInfo, event: String?, params: String?, viewId: Int, callback: IpcCallbackBase) {
            dispatchToProcess(finAppProcess) {
                activity.runOnUiThread {
                    this@HostBase.sendToServiceJSBridge(event, params, viewId, ValueCallback<String> { value -> callback.onSuccess(value) })
                }
            }
        }

        override fun getPerformanceList(callback: IpcCallbackBase) {
            // Runs synchronously on the calling binder thread and returns the whole list
            // serialized as JSON.
            callback.onSuccess(getGSon().toJson(finContext.performanceManager.getPerformanceList()))
        }

        override fun sendAppResult(finAppProcess: AppLaunchInfo, companionAppId: String, params: String) {
            dispatchToProcess(finAppProcess) { onAppResult(companionAppId, params) }
        }

        override fun invokeWebViewMethod(finAppProcess: AppLaunchInfo, params: String?, secondParams: String?, thirdParams: Int, callback: IpcCallbackBase) {
            dispatchToProcess(finAppProcess) {
                activity.runOnUiThread {
                    this@HostBase.invokeWebViewMethod(params, secondParams, thirdParams, ValueCallback<String> { value -> callback.onSuccess(value) })
                }
            }
        }

        /**
         * Serializes the snapshot captured at stub creation, not the current finAppInfo.
         */
        override fun getAppInfo(): String? {
            return Gson().toJson(initialAppInfo)
        }

        override fun getAppId(): String {
            return initialAppInfo.appId
        }

        override fun detachProcess(finAppProcess: AppLaunchInfo) {
            this@HostBase.detachProcess(finAppProcess)
        }

        override fun sendEventToApp(finAppProcess: AppLaunchInfo, event: String, params: String) {
            dispatchToProcess(finAppProcess) {
                activity.runOnUiThread { this@HostBase.sendEventToApp(event, params) }
            }
        }

        override fun getProcessId(): Int {
            return android.os.Process.myPid()
        }

        override fun executeScript(finAppProcess: AppLaunchInfo, params: String, callback: IpcCallbackBase) {
            dispatchToProcess(finAppProcess) {
                // Passes the script text to requestData as the name, and JsEvalCallback carries
                // the result back to the IPC callback.
                activity.runOnUiThread { this@HostBase.requestData(params, JsEvalCallback(callback)) }
            }
        }

        override fun evaluateJavascript(finAppProcess: AppLaunchInfo, callback: IpcCallbackBase) {
            dispatchToProcess(finAppProcess) {
                activity.runOnUiThread {
                    this@HostBase.evaluateJavascript(ValueCallback<String> { value -> callback.onSuccess(value) })
                }
            }
        }

        /**
         * "start" and "end" mark the bounds of a traced event; any other event value adds the
         * parsed record directly.
         */
        override fun tracePerformance(event: String, params: String) {
            val performance = getGSon().fromJson(params, Performance::class.java)
            val performanceManager = finContext.performanceManager
            when (event) {
                "start" -> performanceManager.traceEventStart(performance)
                "end" -> performanceManager.traceEventEnd(performance)
                else -> performanceManager.addPerformance(performance)
            }
        }

        /**
         * Blocks the binder thread until the main looper has run the cookie clear and its callback
         * has counted the latch down; a null result counts as false. The one-element array carries
         * the value out of the lambda.
         */
        override fun clearWebViewCookies(cookieDomain: String?): Boolean {
            val result = arrayOf(false)
            val latch = CountDownLatch(1)
            Handler(Looper.getMainLooper()).post {
                WebViewCookieManager().clearCookies(ValueCallback<Boolean> { value ->
                    result[0] = value == true
                    latch.countDown()
                })
            }
            try {
                latch.await()
            } catch (ignored: Throwable) {
                // If the wait is interrupted, it reports true without waiting for the real result.
                return true
            }

            return result[0]
        }

        override fun capturePicture(finAppProcess: AppLaunchInfo, params: Boolean, callback: PictureCallback) {
            dispatchToProcess(finAppProcess) {
                activity.runOnUiThread { this@HostBase.capturePicture(params, BitmapCallbackAdapter(callback)) }
            }
        }

        /**
         * Writes onto the shared FinAppConfig: token goes to userId, deviceId to channel, and
         * memberToken to memberUserId.
         */
        override fun updateUserInfo(token: String?, deviceId: String?, phone: String?, memberToken: String?) {
            finAppConfig.userId = token
            finAppConfig.channel = deviceId
            finAppConfig.phone = phone
            finAppConfig.memberUserId = memberToken
            // Stores the updated config as JSON in the activity intent, so later reads of that
            // extra see the new values.
            activity.intent.putExtra("finAppConfig", getGSon().toJson(finAppConfig))
        }

        override fun closeApplet(finAppProcess: AppLaunchInfo) {
            dispatchToProcess(finAppProcess) { this@HostBase.closeApplet() }
        }

        override fun moveTaskToFront() {
            this@HostBase.moveTaskToFront()
        }
    }

    /**
     * Adapts the IPC callback to FinSimpleCallback; a null callback makes both methods no-ops, and
     * remote exceptions are only printed.
     */
    private inner class ForwardingCallback(private val callback: IpcCallbackBase?) : FinSimpleCallback<String>() {

        override fun onSuccess(result: String) {
            try {
                callback?.onSuccess(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(statusCode: Int, errMsg: String?) {
            try {
                callback?.onError(statusCode, errMsg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wraps a PictureCallback as the Kotlin function type that the host's capturePicture expects.
     */
    private inner class BitmapCallbackAdapter(private val callback: PictureCallback) : (Bitmap?) -> Unit {
        override fun invoke(bitmap: Bitmap?) {
            callback.onPictureCaptured(bitmap)
        }
    }

    private inner class JsEvalCallback(private val callback: IpcCallbackBase) : FinSimpleCallback<String>() {

        override fun onSuccess(result: String) {
            try {
                callback.onSuccess(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Replaces a null errMsg with an empty string before passing it to the IPC callback.
         */
        override fun onError(statusCode: Int, errMsg: String?) {
            try {
                callback.onError(statusCode, errMsg ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Receives a result sent back from a companion applet through sendAppResult, on whatever
     * thread dispatchToProcess runs the block.
     */
    abstract fun onAppResult(apiCallbackId: String, result: String?)

    companion object {
        private const val TAG: String = "HostBase"
    }
}
