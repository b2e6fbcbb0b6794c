/*
 * Routes JSON messages from mini-program JavaScript to native bridge modules through reflection.
 * At construction, five modules are built around the context and native2Js. Each module's public
 * methods annotated with XBridgeMethod are indexed under its moduleName. postMessage parses a
 * BridgeEvent, treats a method named finish as a request to close the running applet, and
 * otherwise looks up the module and method by name and invokes the method with the event. Lookup
 * failures are sent back as error responses through native2Js.receiveMessage.
 */
package cool.dingstock.finclip.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.dalrora.bridge.IBridgeJs2Native
import com.dalrora.bridge.IBridgeNative2Js
import com.dalrora.bridge.model.BridgeEvent
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppProcessClient
import cool.dingstock.appbase.webview.bridge.IBridgeModule
import cool.dalrora.appbase.webview.birdge.XBridgeMethod
import cool.dingstock.appbase.webview.module.AccountModule
import cool.dingstock.appbase.webview.module.CommonModel
import cool.dingstock.appbase.webview.module.PayModule
import cool.dingstock.appbase.webview.module.RouteModule
import cool.dingstock.appbase.webview.module.ShareModule
import cool.dingstock.lib_base.util.LogUtil
import json.JsonUtils
import java.lang.ref.WeakReference
import java.lang.reflect.Method

@Keep
class CommandDispatcher(
    val context: Context,
    val native2Js: IBridgeNative2Js,
) : IBridgeJs2Native {

    /**
     * Maps a module name to its module instance. A later module with the same name replaces an
     * earlier one.
     */
    private var mModuleMap = HashMap<String, IBridgeModule>()

    /**
     * Maps a module name to its annotated methods. It is filled together with mModuleMap, so both
     * maps always hold the same keys.
     */
    private var mModuleFunMap = HashMap<String, List<Method>>()

    val mHandler = Handler(Looper.getMainLooper())

    private fun findMethod(module: IBridgeModule) {
        // javaClass.methods returns only public methods, inherited ones included. A non-public
        // annotated method is therefore never registered.
        val methods = module.javaClass.methods
        if (methods.isEmpty()) {
            return
        }
        val methodList = mutableListOf<Method>()
        for (method in methods) {
            if (method.isAnnotationPresent(XBridgeMethod::class.java)) {
                methodList.add(method)
            }
        }
        mModuleFunMap[module.moduleName()] = methodList
        mModuleMap[module.moduleName()] = module
    }

    /**
     * Kotlin runs initializers in declaration order, so the two maps above already exist here.
     * Moving this block above them would register modules into uninitialized maps.
     */
    init {
        createModule(context)
    }


    fun createModule(context: Context) {

        if (native2Js == null) {
            return
        }
        val app = FinAppProcessClient.getAppletProcessActivity()
        if (app != null) {
            val packageName = app.packageName
            println(packageName)
        }


        val list = mutableListOf<IBridgeModule>()
        list.add(ShareModule(native2Js, WeakReference(context)))
        list.add(AccountModule(WeakReference(context), native2Js))
        list.add(PayModule(WeakReference(context), native2Js))
        list.add(CommonModel(WeakReference(context), native2Js))
        list.add(RouteModule(WeakReference(context), native2Js))
        for (item in list) {
            item.setBridge(native2Js)
            item.setContext(WeakReference(context))
            registerModule(item)
        }
    }

    override fun postMessage(message: String) {
        LogUtil.log("JS->Native $message")
        val event = JsonUtils.fromJson(message, BridgeEvent::class.java)
        if (event == null) {
            return
        }
        // finish is handled before any module lookup, whatever module the event names, and it
        // sends no response.
        if (event.method == "finish") {
            val appId = FinAppClient.getAppletApiManager().currentAppletId
            if (appId.isNullOrEmpty()) {
                return
            }
            FinAppClient.getAppletApiManager().finishRunningApplet(appId)
            return
        }
        val moduleName = event.module
        // A missing or unknown module name produces a -1 error response. If the response
        // serializes to null, an empty string is sent instead.
        if (moduleName.isNullOrEmpty() || mModuleMap[moduleName] == null) {
            native2Js.receiveMessage(
                event.toResponse().error("-1", "moduleName params miss")?.toJsonString() ?: ""
            )
            return
        }

        val methodList = mModuleFunMap[moduleName]
        if (methodList == null) {
            native2Js?.receiveMessage(
                event.toResponse().error("-1", "methodList empty")?.toJsonString() ?: ""
            )
            return
        }
        val method = event.method
        // Matching uses the method name only. If two annotated methods share a name, r[0] is
        // whichever one getMethods listed first, and Java does not specify that order.
        val r = methodList.filter { method == it.name }
        if (r.isEmpty()) {
            native2Js?.receiveMessage(
                event.toResponse().error("-1", "method not found")?.toJsonString() ?: ""
            )
            return
        }
        // The event is the only argument, so each bridge method must take exactly one parameter
        // that accepts a BridgeEvent. An exception thrown inside it propagates wrapped in
        // InvocationTargetException.
        r[0].invoke(mModuleMap[moduleName], event)
    }

    fun release() {
        if (mModuleMap.isEmpty()) {
            return
        }
        // Calls release on each registered module. The maps keep their entries afterwards.
        for (item in mModuleMap.entries) {
            item.value.release()
        }
    }

    private fun registerModule(module: IBridgeModule) {
        findMethod(module)
    }


}
