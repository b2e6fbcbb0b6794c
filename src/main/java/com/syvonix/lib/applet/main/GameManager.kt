/*
 * Runtime of a mini game on its screen (one per FinAppHomeActivity): the game's service (JS engine)
 * and API registry, the view it draws into, its orientation, fonts and subpackages. Events for the
 * game go to its service (subscribeHandler).
 */
package com.syvonix.lib.applet.main

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.ViewGroup
import com.syvonix.lib.applet.api.ApiManager
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.service.AppServiceView
import com.syvonix.lib.applet.utils.ActivityScope
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class GameManager private constructor(private val activity: FinAppHomeActivity) {

    private var service: AppServiceView? = null
    private var apis: ApiManager? = null
    private var pageView: ViewGroup? = null
    private val fonts = ConcurrentHashMap<String, Typeface>()
    private val subpackages = ConcurrentHashMap<String, File>()

    fun setServiceContext(service: AppServiceView, apis: ApiManager) {
        this.service = service
        this.apis = apis
        service.host.lifecycleRegistry.addObserver(object : com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter() {
            override fun onPause() = notifyBackground(true)
        })
    }

    fun setPageView(view: ViewGroup) {
        pageView = view
    }

    private val callbacks = java.util.concurrent.CopyOnWriteArrayList<(Boolean) -> Unit>()

    /** Told true when the game's screen goes to the background (e.g. to close its keyboard). */
    fun addCallback(callback: (Boolean) -> Unit) {
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: (Boolean) -> Unit) {
        callbacks.remove(callback)
    }

    /** Tells the callbacks whether the game's screen went to the background. */
    fun notifyBackground(background: Boolean) {
        callbacks.forEach { it(background) }
    }

    /** The game's frame container (main.container.WebViewContainer), once launched. */
    fun getContainer(): Any? = AppHolder.get(activity).getContainer()

    /** Sends an event to the game (same as dispatchEvent). */
    fun sendEvent(event: String, data: String) = dispatchEvent(event, data)

    /** Sends an event to the game's service (as the service bridge's subscribeHandler). */
    fun dispatchEvent(event: String, data: String) {
        val s = service ?: return
        val script = "javascript:ServiceJSBridge.subscribeHandler(${JSONObject.quote(event)},${data.ifEmpty { "{}" }})"
        activity.runOnUiThread { s.executeJavaScript(script, null) }
    }

    /** "portrait", "landscape", "landscapeLeft" or "landscapeRight" (others: follow the sensor). */
    /** Asks for the orientation; [onDone] runs once it was requested (on the main thread). */
    fun setDeviceOrientation(value: String, onDone: () -> Unit) {
        activity.runOnUiThread {
            setDeviceOrientation(value)
            onDone()
        }
    }

    fun setDeviceOrientation(value: String) {
        activity.requestedOrientation = when (value) {
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            "landscapeLeft" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "landscapeRight" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    /** Loads a font file; returns the family name the game draws with (the file's name). */
    fun loadFont(file: File): String? = try {
        val typeface = Typeface.createFromFile(file)
        val family = file.nameWithoutExtension
        fonts[family] = typeface
        family
    } catch (e: Exception) {
        FLog.e(TAG, "loadFont ${file.absolutePath} failed", e)
        null
    }

    fun getFont(family: String): Typeface? = fonts[family]

    /** Runs a downloaded subpackage: its game.js (or the file itself when it is a script). */
    fun addSubpackage(file: File, moduleName: String) {
        subpackages[moduleName] = file
        val script = if (file.isDirectory) File(file, "game.js") else file
        if (!script.isFile) return
        val text = script.readText()
        val s = service ?: return
        activity.runOnUiThread { s.executeJavaScript(text, null) }
    }

    fun notifyLoadSubpackageState(moduleName: String, state: String) {
        dispatchEvent("onLoadSubpackageTaskStateChange", JSONObject().put("name", moduleName).put("state", state).toString())
    }

    fun notifyLoadSubpackageProgress(moduleName: String, progress: Int, totalBytesWritten: Int, totalBytesExpectedToWrite: Int) {
        dispatchEvent(
            "onLoadSubpackageTaskStateChange",
            JSONObject().put("name", moduleName).put("state", "progressUpdate").put("progress", progress)
                .put("totalBytesWritten", totalBytesWritten).put("totalBytesExpectedToWrite", totalBytesExpectedToWrite).toString()
        )
    }

    /** Draws the game's view into a bitmap (null when it has no size yet). */
    fun captureScreenshot(snapshot: Boolean, onGet: (Bitmap?) -> Unit) {
        val view = pageView
        if (view == null || view.width <= 0 || view.height <= 0) {
            onGet(null)
            return
        }
        activity.runOnUiThread {
            val bitmap = try {
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            } catch (e: Throwable) {
                null
            }
            onGet(bitmap)
        }
    }

    companion object {
        private const val TAG = "GameManager"
        private val scope = ActivityScope<GameManager>()

        @JvmStatic
        fun from(activity: FinAppHomeActivity): GameManager = scope.getOrCreate(activity) { GameManager(it) }

        @JvmStatic
        fun create(activity: FinAppHomeActivity): GameManager = from(activity)
    }
}
