package cool.dingstock.appbase.webview.module

import android.content.Context
import com.dalrora.bridge.IBridgeNative2Js
import cool.dingstock.appbase.webview.bridge.IBridgeModule
import java.lang.ref.WeakReference

/**
 * Web bridge module "route" (reached by pages as module "route").
 */
open class RouteModule(context: WeakReference<Context>?, bridge: IBridgeNative2Js?) : IBridgeModule(bridge, context) {
    override fun moduleName(): String = "route"
}
