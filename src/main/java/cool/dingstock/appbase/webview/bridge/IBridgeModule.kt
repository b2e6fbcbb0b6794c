package cool.dingstock.appbase.webview.bridge

import android.content.Context
import com.dalrora.bridge.IBridgeNative2Js
import java.lang.ref.WeakReference

/**
 * One module of the app's JS bridge (CommandDispatcher): a page message naming moduleName() runs
 * the @XBridgeMethod method of the message's name; answers go back through bridge.
 */
abstract class IBridgeModule(
    bridge: IBridgeNative2Js? = null,
    context: WeakReference<Context>? = null,
) {
    var bridge: IBridgeNative2Js? = bridge
        private set
    var context: WeakReference<Context>? = context
        private set

    /** The name pages give as "module" to reach this module. */
    abstract fun moduleName(): String

    fun setBridge(bridge: IBridgeNative2Js) {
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
