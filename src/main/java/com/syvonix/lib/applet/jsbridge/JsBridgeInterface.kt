/*
 * Exposes four JavaScript-callable entry points to a WebView and forwards each call to an
 * IJSBridge, moving the work onto the main thread. invokeHandler tries the synchronous path first
 * and queues an asynchronous call only when that path returns nothing. A lazily started
 * HandlerThread serves innerAudio invokes in game mode. The host's lifecycle onDestroy quits that
 * thread and marks the object released.
 */
package com.syvonix.lib.applet.jsbridge

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.webkit.JavascriptInterface
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog

class JsBridgeInterface(host: Host?, private val jsBridge: IJSBridge) {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * A null host or app info counts as not a game, and then the background thread is never used.
     */
    private val gameMode: Boolean = host?.finAppInfo?.isGame() ?: false

    init {
        host?.lifecycleRegistry?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy() {
                destroy()
            }
        })
    }

    private var jsThread: HandlerThread? = null
    private var jsHandler: Handler? = null
    private var released = false

    @JavascriptInterface
    fun invokeHandler(event: String?, params: String?, callbackId: Int): String? {
        if (shouldLogEvent(event)) {
            FLog.d(jsBridge.getBridgeTag(), "invoke event:$event params:$params callbackId:$callbackId")
        }
        val result = jsBridge.invokeSync(event, params)
        if (result.isNullOrEmpty()) {
            // After destroy, startThread does nothing and jsHandler is null, so these innerAudio
            // calls are dropped.
            if (gameMode && event == "innerAudio") {
                startThread()
                jsHandler?.post { jsBridge.invokeAsync(event, params, "$callbackId") }
            } else {
                mainHandler.post { jsBridge.invokeAsync(event, params, "$callbackId") }
            }
        }
        return result
    }

    @JavascriptInterface
    fun publishHandler(event: String?, params: String?, viewIds: String?) {
        if (shouldLogEvent(event)) {
            FLog.d(jsBridge.getBridgeTag(), "publish event:$event viewIds:$viewIds")
        }
        mainHandler.post { jsBridge.publish(event, params, viewIds) }
    }

    @JavascriptInterface
    fun webInvokeHandler(event: String?, params: String?, callbackId: Int) {
        if (shouldLogEvent(event)) {
            FLog.d(jsBridge.getBridgeTag(), "webInvoke event:$event params:$params callbackId:$callbackId")
        }
        mainHandler.post { jsBridge.webInvoke(event, params, "$callbackId") }
    }

    @JavascriptInterface
    fun webPublishHandler(event: String?, params: String?, viewIds: String?) {
        if (shouldLogEvent(event)) {
            FLog.d(jsBridge.getBridgeTag(), "webPublish event:$event viewIds:$viewIds")
        }
        mainHandler.post { jsBridge.webPublish(event, params, viewIds) }
    }

    // Lazily creates the background thread used for innerAudio calls in game mode
    @Synchronized
    private fun startThread() {
        // Once released, no thread is ever created again.
        if (released) return
        if (jsThread == null) {
            jsThread = HandlerThread("JSInterface-HandlerThread").also {
                it.start()
                jsHandler = Handler(it.looper)
            }
        }
    }

    private fun quitThread() {
        // quitSafely lets messages that are already due finish before the looper ends.
        jsThread?.quitSafely()
        jsThread = null
        jsHandler = null
    }

    // Events that are not written to the debug log
    private fun shouldLogEvent(event: String?): Boolean {
        return when (event) {
            "addPerformance" -> false
            "reportApmMonitor" -> false
            "custom_event_vdSync" -> false
            "custom_event_vdSyncBatch" -> false
            else -> true
        }
    }

    @Synchronized
    private fun destroy() {
        quitThread()
        released = true
    }

}
