/*
 * Extends the com.tencent.smtt.sdk WebView so that each constructor builds an XBridge, gives each
 * subclass-supplied plugin that bridge and a weak context reference, registers it, and exposes the
 * bridge to JavaScript. Subclasses supply the plugins and a readiness callback, and releaseBridge
 * forwards teardown to the bridge.
 */
package cool.dalrora.appbase.webview.birdge

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import java.lang.ref.WeakReference

abstract class XWebView: WebView {

    constructor(context: Context):super(context) {
        initBridge()
    }
    constructor(context: Context, attrs: AttributeSet?) :super(context, attrs) {
        initBridge()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBridge()
    }



    /**
     * Runs from the constructor, before subclass property initializers, so it must not rely on
     * subclass state; returning null registers no plugins.
     */
    abstract fun getBridgePlugins(): List<XBridgePlugin>?
    abstract fun onBridgeReady()
    lateinit var xBridge: XBridge
    private fun initBridge() {
        xBridge = XBridge(this)
        getBridgePlugins()?.let {
            for (plugin in it) {
                plugin.setBridge(xBridge)
                plugin.setContext(WeakReference(context))
                xBridge.register(plugin)
            }
        }

        this.addJavascriptInterface(xBridge, XBridge.JsInterface.name())
        // Remote debugging turns on only on API 19 and above, and only when the app is built
        // debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isAppDebuggable()) {
            // hybrid调试入口，chrome调试
            setWebContentsDebuggingEnabled(true)
        }
        // Also runs inside the constructor, after the bridge is already reachable from JavaScript.
        onBridgeReady()
    }

    private fun isAppDebuggable(): Boolean {
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }


    fun releaseBridge(){
        xBridge.release()
    }

}
