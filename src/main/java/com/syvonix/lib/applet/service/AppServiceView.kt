/*
 * Hosts the applet's service-layer JavaScript engine inside a FrameLayout and forwards script
 * execution, file reads and package loading to it. The engine is chosen once at construction: a
 * J2V8 engine when J2V8 is supported, otherwise a WebView-based engine. The engine is initialized
 * in the constructor, started later by startEngine, and destroyed when the view is detached from
 * its window.
 */
package com.syvonix.lib.applet.service

import android.annotation.SuppressLint
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.j2v8.J2V8AsyncEngine
import com.syvonix.lib.applet.service.j2v8.J2V8DebuggerEngine
import com.syvonix.lib.applet.service.j2v8.J2V8Engine
import com.syvonix.lib.applet.service.j2v8.J2V8Support

@SuppressLint("ViewConstructor")
class AppServiceView(val host: Host) : FrameLayout(host.activity), ServiceJSBridge {

    @get:JvmName("getJSEngine")
    val jsEngine: IJSEngine
    private val usesJ2V8Engine: Boolean

    var serviceReady = false

    /** Set while the service page/scripts are being loaded, until the service reports ready. */
    @Volatile
    private var serviceLoading = false

    fun isServiceReady(): Boolean = serviceReady

    fun isServiceLoading(): Boolean = serviceLoading

    /** The service reported ready (serviceReady). */
    fun markServiceReady() {
        serviceReady = true
        serviceLoading = false
    }

    /** Loads the framework's service page; the applet's packages are loaded into it. */
    fun startServiceLoading() {
        serviceLoading = true
        startEngine()
    }

    /** Loads the applet's own service.html (an applet shipped as one package with it). */
    fun loadServiceHtml() {
        serviceLoading = true
        (jsEngine as? AbsJSEngine)?.loadMiniAppServiceHtml()
    }

    val isJ2V8Engine: Boolean
        get() = usesJ2V8Engine

    init {
        jsEngine = when {
            // The debugger engine needs both a remoteDebug app type and a loadable debugger class;
            // every other J2V8 case gets the async engine.
            J2V8Support.isSupported(host.activity, host.appletContext().packageManager.j2v8Package()) -> {
                @Suppress("USELESS_CAST")
                when {
                    host.finAppInfo.appType == "remoteDebug" && hasDebuggerClass() -> {
                        FLog.d("AppService","create J2V8DebuggerEngine")
                        J2V8DebuggerEngine(this)
                    }
                    else -> {
                        FLog.d("AppService","create J2V8AsyncEngine")
                        J2V8AsyncEngine(this)
                    }
                } as AbsJSEngine
            }
            else -> {
                FLog.d("AppService","create WebViewEngine")
                ServiceWebViewEngine(this)
            }
        }

        // Computed once from the chosen instance; isJ2V8Engine only reads this flag.
        usesJ2V8Engine = jsEngine is J2V8Engine

        jsEngine.initialize()
    }

    // The remote debugger engine is only usable when its class is bundled.
    private fun hasDebuggerClass(): Boolean {
        // Catching Throwable means any load failure, not just a missing class, reports false.
        val cls = try {
            Class.forName("com.syvonix.lib.applet.e.g.a")
        } catch (e: Throwable) {
            null
        }
        return cls != null
    }

    /**
     * Only the WebView engine reacts here; with a J2V8 engine, both this method and pauseWebEngine
     * do nothing.
     */
    fun releaseWebEngine() {
        (jsEngine as? ServiceWebViewEngine)?.loadServiceHtml()
    }

    override fun executeJavaScript(script: String, callback: ValueCallback<String>?) {
        jsEngine.executeJavaScript(script, callback)
    }

    fun startEngine() {
        jsEngine.start()
        // The startup monitor is notified only after start returns.
        host.startupMonitor().serviceMonitor().onServiceStarted()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        jsEngine.destroy()
    }

    fun readFile(path: String): String? {
        return jsEngine.readFile(path)
    }

    fun loadPackages(packages: List<Package>, valueCallback: ValueCallback<String>) {
        jsEngine.loadPackages(packages, valueCallback)
    }

    fun pauseWebEngine() {
        (jsEngine as? ServiceWebViewEngine)?.setTransparentBackground()
    }

}
