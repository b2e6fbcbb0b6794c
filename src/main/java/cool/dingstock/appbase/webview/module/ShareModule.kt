package cool.dingstock.appbase.webview.module

import android.content.Context
import com.dalrora.bridge.IBridgeNative2Js
import cool.dingstock.appbase.webview.bridge.IBridgeModule
import java.lang.ref.WeakReference

/**
 * Web bridge module "share" (reached by pages as module "share").
 */
open class ShareModule(bridge: IBridgeNative2Js?, context: WeakReference<Context>?) : IBridgeModule(bridge, context) {
    override fun moduleName(): String = "share"
}
