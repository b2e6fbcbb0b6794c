package cool.dalrora.appbase.webview.birdge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * The JavaScript interface an XWebView exposes under JsInterface.name(). A page posts a JSON
 * message {"module", "method", ...}; it runs, on the main thread, the @XBridgeMethod method of
 * that name on the registered plugin, passing the message when the method takes one argument.
 */
class XBridge(@Suppress("UNUSED_PARAMETER") webView: WebView) {

    object JsInterface {
        fun name(): String = "XBridge"
    }

    private val handler = Handler(Looper.getMainLooper())
    private val plugins = HashMap<String, XBridgePlugin>()
    private val methods = HashMap<String, List<Method>>()

    fun register(plugin: XBridgePlugin) {
        plugins[plugin.moduleName()] = plugin
        methods[plugin.moduleName()] =
            plugin.javaClass.methods.filter { it.isAnnotationPresent(XBridgeMethod::class.java) }
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        val event = runCatching { JSONObject(message) }.getOrNull() ?: return
        handler.post {
            val module = event.optString("module")
            val plugin = plugins[module] ?: return@post
            val method = methods[module]?.firstOrNull { it.name == event.optString("method") } ?: return@post
            if (method.parameterTypes.size == 1) method.invoke(plugin, event) else method.invoke(plugin)
        }
    }

    fun release() {
        plugins.values.forEach { it.release() }
        plugins.clear()
        methods.clear()
        handler.removeCallbacksAndMessages(null)
    }
}
