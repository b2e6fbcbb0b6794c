package cool.dalrora.appbase.webview.birdge

import android.content.Context
import java.lang.ref.WeakReference

/**
 * One module of an XWebView's JavaScript bridge. XBridge hands a page message to the method of
 * this plugin that carries @XBridgeMethod and has the message's method name.
 */
abstract class XBridgePlugin {
    var bridge: XBridge? = null
        private set
    var context: WeakReference<Context>? = null
        private set

    /** The name pages give as "module" to reach this plugin. */
    abstract fun moduleName(): String

    fun setBridge(bridge: XBridge) {
        this.bridge = bridge
    }

    fun setContext(context: WeakReference<Context>) {
        this.context = context
    }

    open fun release() {
        bridge = null
        context = null
    }
}
