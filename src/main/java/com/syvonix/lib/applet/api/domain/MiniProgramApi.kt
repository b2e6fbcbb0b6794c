/*
 * Bridges a web page's JS SDK calls into the applet runtime. invoke accepts two entry names: a
 * generic command, which dispatchCommand routes by its "name" field, and a JSSDK config request,
 * which goes to the AIDL server. Commands go either to built-in handlers that are created lazily
 * on first use, or to plugin APIs that are looked up in apiMap. For plugin APIs, the callback is
 * wrapped so that replies are reported under the generic entry name. Lifecycle and activity-result
 * events are forwarded to the plugins, except the image request codes, which the image module
 * handles.
 */
package com.syvonix.lib.applet.api.domain

import android.content.Intent
import android.os.RemoteException
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.CameraApi
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiMsg
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.bridge.BridgeCallback
import com.syvonix.lib.applet.api.file.FileModuleHandler
import com.syvonix.lib.applet.api.camera.ImageModuleHandler
import com.syvonix.lib.applet.api.download.DownloadModuleHandler
import com.syvonix.lib.applet.api.download.RequestModuleHandler
import com.syvonix.lib.applet.api.applet.NavigateModuleHandler
import com.syvonix.lib.applet.api.storage.StorageModuleHandler
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.IpcCallbackBase
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.FinHTMLWebLayout
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

internal class MiniProgramApi(
    private val activity: FragmentActivity,
    private val host: Host,
    private val delegatePlugins: List<IApi>
) : CameraApi(activity) {

    /**
     * Each module handler is created on first access through these lazies, so a page that never
     * uses a module never builds its handler.
     */
    private val fileModuleLazy = lazy { FileModuleHandler(activity, host) }
    private val downloadModuleLazy = lazy { DownloadModuleHandler(host) }
    private val imageModuleLazy = lazy { ImageModuleHandler(host) }
    private val appletNavigateModuleLazy = lazy { NavigateModuleHandler(host) }
    private val storageModuleLazy = lazy { StorageModuleHandler(host, this) }
    private val requestModuleLazy = lazy { RequestModuleHandler(host) }

    private val fileModuleHandler by fileModuleLazy
    private val downloadModuleHandler by downloadModuleLazy
    private val imageModuleHandler by imageModuleLazy
    private val appletNavigateModuleHandler by appletNavigateModuleLazy
    private val storageModuleHandler by storageModuleLazy
    private val requestModuleHandler by requestModuleLazy

    /**
     * Maps each command name to the plugin that declared it. It is filled once in init and only
     * read afterwards.
     */
    private val apiMap: MutableMap<String, IApi> = mutableMapOf()

    init {
        delegatePlugins.forEach { api ->
            api.apis().forEach {
                // When two plugins declare the same name, the later plugin in delegatePlugins
                // overwrites the earlier one, so it is the one that handles that name.
                apiMap[it] = api
            }
        }
    }

    /**
     * Acts only when both api and params are non-null, and only for the two names that apis()
     * returns.
     */
    override fun invoke(api: String?, params: JSONObject?, callback: ApiCallback) {
        if (params != null && api != null) {
            when (api) {
                API_INVOKE_API -> {
                    dispatchCommand(api, params, callback)
                }

                API_JSSDKCONFIG -> {
                    // The IPC reply can arrive off the main thread, so each outcome is posted to
                    // the main thread before the callback runs.
                    host.invokeAidlServerApi("getJSSDKConfig") {
                        requestJssdkConfig(
                            params.toString(),
                            object : IpcCallbackBase.IpcResultCallback() {
                                override fun onCancel() {
                                    // A cancel from the server is reported to the page as a
                                    // failure.
                                    ThreadUtils.getMainHandler().post { callback.cancelAsFail() }
                                }

                                override fun onError(code: Int, message: String?) {
                                    ThreadUtils.runOnUiThread {
                                        callback.onFail(apiMsg("code=$code, message=$message"))
                                    }
                                }

                                override fun onSuccess(data: String?) {
                                    ThreadUtils.runOnUiThread {
                                        // A null payload becomes an empty object, so the reply
                                        // always has a "data" object, e.g.
                                        // {"errMsg":"jssdkConfig:ok","data":{}}.
                                        val jssdkConfig = if (data != null) JSONObject(data) else JSONObject()
                                        callback.onSuccess(
                                            JSONObject()
                                                .put(
                                                    "errMsg", "$API_JSSDKCONFIG:ok"
                                                )
                                                .put(
                                                    "data", jssdkConfig
                                                )
                                        )
                                    }
                                }

                            })
                    }
                }
            }
        }
    }

    override fun apis(): Array<String> {
        return arrayOf(API_INVOKE_API, API_JSSDKCONFIG)
    }

    /**
     * The lifecycle hooks forward to the plugins. Of the lazily built module handlers, only the
     * image handler gets a call, onDestroy, and only once it was built.
     */
    override fun onCreate() {
        delegatePlugins.forEach { it.onCreate() }
    }

    override fun onResume() {
        delegatePlugins.forEach { it.onResume() }
    }

    override fun onPause() {
        delegatePlugins.forEach { it.onPause() }
    }

    override fun onDestroy() {
        delegatePlugins.forEach { it.onDestroy() }
        if (imageModuleLazy.isInitialized()) {
            imageModuleHandler.onDestroy()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        delegatePlugins.forEach { it.onNewIntent(intent) }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback
    ) {
        // Codes other than these go to every plugin in order. Each plugin must ignore codes it did
        // not start.
        when (requestCode) {
            // request codes handled by the image module
            1017,
            1018 -> {
                imageModuleHandler.onActivityResult(requestCode, resultCode, data, callback)
            }
            else -> delegatePlugins.forEach {
                it.onActivityResult(requestCode, resultCode, data, callback)
            }
        }
    }

    /**
     * Rewrites the page url in the "arg" object into the asset form the service expects, then
     * forwards the args to the service. Because navigateBack carries no url, it skips the rewrite
     * and its args are forwarded unchanged.
     */
    private fun dispatchToPage(api: String, params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        if (api != API_NAVIGATE_BACK) {
            val url = argsObj.optString("url")
            FLog.d(TAG, "onPageEvent url : $url")
            if (url.isNullOrBlank()) {
                callback.onFail()
                return
            }
            // Drops everything up to and including the first '/'. For example, "/pages/a?x=1"
            // becomes "pages/a?x=1". A url with no '/' is kept whole.
            val urlWithoutDomain = url.substringAfter("/")

            val appConfig = host.appConfig
            // If appConfig does not resolve a page path, the call fails here instead of sending a
            // bad url.
            val pagePath = appConfig.getPath(urlWithoutDomain, true)
            FLog.d(TAG, "onPageEvent path : $pagePath")
            if (pagePath.isBlank()) {
                callback.onFail()
                return
            }
            // The text after the resolved path is the suffix, such as a query. For example, if
            // pagePath is "pages/a", then rest is "?x=1".
            val rest = urlWithoutDomain.substringAfter(pagePath)
            FLog.d(TAG, "onPageEvent rest : $rest")
            val type = appConfig.getPath(pagePath, false)
            // The url is built from the second lookup's result plus ".html" and the suffix. If
            // that lookup returns T, the url becomes "T.html?x=1".
            val assetsPageUrl = "$type.html$rest"
            try {
                argsObj.put("url", assetsPageUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // args is mutated in place, so the url sent to the service is the rewritten one.
        host.sendToServiceApi(api, argsObj.toString(), callback)
    }

    /**
     * Validates the command, then routes it by its "name" field. Built-in names are checked before
     * the plugin map, so a plugin that declares a built-in name never receives it.
     */
    private fun dispatchCommand(api: String, params: JSONObject, callback: ApiCallback) {
        val paramsSize = params.length()
        // An empty params object has no "name", so it fails early.
        if (paramsSize < 1) {
            callback.onFail()
            return
        }
        val name = params.optString("name")
        if (name.isBlank()) {
            callback.onFail()
            return
        }

        // When the host is a component, all page navigation commands are refused.
        if (host.isComponent && (name == API_NAVIGATE_TO ||
                    name == API_NAVIGATE_BACK ||
                    name == API_REDIRECT_TO ||
                    name == API_SWITCH_TAB ||
                    name == API_RE_LAUNCH)
        ) {
            callback.onFail()
            return
        }

        when {
            name == API_NAVIGATE_TO -> {
                navigateTo(params, callback)
            }
            name == API_NAVIGATE_BACK -> {
                navigateBack(params, callback)
            }
            name == API_REDIRECT_TO -> {
                redirectTo(params, callback)
            }
            name == API_SWITCH_TAB -> {
                switchTab(params, callback)
            }
            name == API_RE_LAUNCH -> {
                reLaunch(params, callback)
            }
            name == API_GET_ENV -> {
                getEnv(callback)
            }
            name == API_POST_MESSAGE -> {
                postMessage(params, callback)
            }
            name == API_GET_APPLET_INFO -> {
                getAppletInfo(callback)
            }
            name == API_DOWNLOAD_FILE -> {
                downloadFile(api, params, callback)
            }
            name == API_OPEN_DOCUMENT -> {
                openDocument(params, callback)
            }
            name == API_CHOOSE_IMAGE -> {
                chooseImage(params, callback)
            }
            name == API_GET_LOCAL_IMG_DATA -> {
                getLocalImgData(params, callback)
            }
            name == API_CLOSE || name == API_EXIT_MINI_PROGRAM -> {
                close(callback)
            }
            name == API_NAVIGATE_TO_MINI_PROGRAM -> {
                navigateToMiniProgram(params, callback)
            }
            name == API_NAVIGATE_BACK_MINI_PROGRAM -> {
                navigateBackMiniProgram(params, callback)
            }
            name == API_CAN_GO_BACK -> {
                canGoBack(callback)
            }
            name == API_CAN_NAVIGATE_BACK -> {
                canNavigateBack(callback)
            }
            name == API_SET_NAVIGATION_BAR_TITLE -> {
                setNavigationBarTitle(params, callback)
            }
            name == API_SET_STORAGE -> {
                setStorage(params, callback)
            }
            name == API_GET_STORAGE_INFO -> {
                getStorageInfo(callback)
            }
            name == API_GET_STORAGE -> {
                getStorage(params, callback)
            }
            name == API_REMOVE_STORAGE -> {
                removeStorage(params, callback)
            }
            name == API_CLEAR_STORAGE -> {
                clearStorage(callback)
            }
            name == API_REQUEST -> {
                request(params, callback)
            }
            // Plugin commands receive the whole params object, not only its "arg" part.
            apiMap.keys.contains(name) -> {
                val destApi = apiMap[name]
                // Adapts the page callback for plugins. A cancel is reported as a failure, and
                // errMsg is rewritten so that the page sees the reply under the generic entry
                // name.
                val apiCaller = object : ICallback {
                    override fun onCancel() {
                        onFail(null)
                    }

                    override fun onCancel(res: JSONObject?) {
                        onFail(res)
                    }

                    override fun onFail() {
                        onFail(null)
                    }

                    override fun onFail(res: JSONObject?) {
                        callback.onFail(assembleResult(res, name, "fail"))
                    }

                    override fun onSuccess(res: JSONObject?) {
                        callback.onSuccess(assembleResult(res, name, "ok"))
                    }

                    override fun getEvent(): Event {
                        return callback.getEvent()
                    }

                    // Launches the activity directly on the activity. Its result then returns
                    // through onActivityResult, which passes the request code on to the plugins.
                    override fun startActivityForResult(intent: Intent, requestCode: Int) {
                        activity.startActivityForResult(intent, requestCode)
                    }

                    override fun startActivity(intent: Intent?) {
                        callback.startActivity(intent)
                    }

                    // Mutates and returns the plugin's own result object, or a new one if it is
                    // null. A missing errMsg becomes "invokeMiniProgramAPI:ok" or
                    // "invokeMiniProgramAPI:fail". An existing errMsg has every occurrence of the
                    // command name replaced, e.g. "scanCode:ok" becomes "invokeMiniProgramAPI:ok".
                    private fun assembleResult(res: JSONObject?, name: String, code: String) =
                        (res ?: JSONObject()).also {
                            try {
                                if (!it.has("errMsg")) {
                                    it.put("errMsg", String.format("%s:%s", API_INVOKE_API, code))
                                } else {
                                    val errMsg = it.getString("errMsg")
                                    it.put("errMsg", errMsg.replace(name, API_INVOKE_API))
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                FLog.e("Api", "assemble result exception!", e)
                            }
                        }
                }
                // An AppletApi is called with the applet id. Any other plugin gets the plain
                // invoke call.
                if (destApi is AppletApi) {
                    destApi.invoke(host.appId, name, params, apiCaller)
                } else {
                    destApi?.invoke(name, params, apiCaller)
                    if (destApi is SyncApi) {
                        destApi.invoke(host.appId, name, params, apiCaller)
                    }
                }
            }
            else -> {
                callback.onFail()
            }
        }
    }

    private fun clearStorage(callback: ICallback) {
        storageModuleHandler.clearStorage(callback)
    }

    /**
     * Missing app info fields become empty strings, and the current page path is "" when there is
     * no page. Any error during assembly is reported as a failure.
     */
    private fun getAppletInfo(callback: ICallback) {
        val finAppInfo = host.finAppInfo
        try {
            val jsonObject = JSONObject()
            jsonObject.put("appId", finAppInfo.appId ?: "")
            jsonObject.put("appTitle", finAppInfo.appTitle ?: "")
            jsonObject.put("appAvatar", finAppInfo.appAvatar ?: "")
            jsonObject.put("appDescription", finAppInfo.appDescription ?: "")
            jsonObject.put("appThumbnail", finAppInfo.appThumbnail ?: "")
            jsonObject.put("userId", finAppInfo.userId ?: "")
            val path = host.currentPage()?.pagePath ?: ""
            callback.onSuccess(
                jsonObject.put(
                    "path",
                    path
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Only the "arg" object reaches the request module, with the generic entry name as the api
     * name.
     */
    private fun request(params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        requestModuleHandler.invokeMiniProgramAPI(API_INVOKE_API, argsObj, callback)
    }

    /**
     * Unlike most commands, the whole params object, including "name", is passed to the host as a
     * string.
     */
    private fun setNavigationBarTitle(params: JSONObject, callback: ICallback) {
        val args = params.toString()
        host.invokeHostMethod(API_SET_NAVIGATION_BAR_TITLE, args, false, callback)
    }

    private fun removeStorage(params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        storageModuleHandler.removeStorage(argsObj, callback)
    }

    /**
     * Forwards a message from the web view to the service bridge, tagged with the id of the
     * sending web layout. The page is told it succeeded immediately, without waiting for delivery.
     */
    private fun postMessage(params: JSONObject, callback: ICallback) {
        var innerCallback = callback
        // ApiCallback wraps the original callback, so it is unwrapped first to reach the bridge
        // that made the call.
        if (innerCallback is ApiCallback) {
            innerCallback = innerCallback.wrapped
        }

        val viewId = if (innerCallback is BridgeCallback) {
            // When the bridge is not an HTML web layout, the view id defaults to 0.
            if (innerCallback.bridge is FinHTMLWebLayout) innerCallback.bridge.getViewId() else 0
        } else {
            0
        }
        // optString also returns a nested object as its JSON text, so object args parse back into
        // JSON below.
        val argsStr = params.optString(PARAM_ARG)
        val jsonObj = try {
            JSONObject(argsStr)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        // a plain string is sent as an escaped JSON string literal
        val args = if (jsonObj == null) {
            JSONObject.quote(argsStr)
        } else {
            argsStr
        }
        host.sendToServiceJSBridge("onBindMessage", args, viewId)
        callback.onSuccess(null)
    }

    /**
     * Only url and header are copied into a new object. header goes through optString, so an
     * object header reaches the module as its JSON text.
     */
    private fun downloadFile(api: String, params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        try {
            val jsonObj = JSONObject()
            jsonObj.put("url", argsObj.optString("url"))
            jsonObj.put("header", argsObj.optString("header"))
            downloadModuleHandler.downloadFile(api, jsonObj, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Only filePath and fileType are copied for the file module. Missing keys become empty
     * strings.
     */
    private fun openDocument(params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        try {
            val jsonObj = JSONObject()
            jsonObj.put("filePath", argsObj.optString("filePath"))
            jsonObj.put("fileType", argsObj.optString("fileType"))
            fileModuleHandler.openDocument(jsonObj, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * "arg" is required, but the module receives the full params object, not only the args.
     */
    private fun navigateToMiniProgram(params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        try {
            appletNavigateModuleHandler.navigateToMiniProgram(params, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    private fun navigateBackMiniProgram(params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        try {
            appletNavigateModuleHandler.navigateBackMiniProgram(params, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    private fun getStorageInfo(callback: ICallback) {
        storageModuleHandler.getStorageInfo(callback)
    }

    /**
     * The request takes count, sizeType and sourceType from the args. A missing count becomes 0. A
     * missing array is null, and org.json's put with a null value leaves that key out.
     */
    private fun chooseImage(params: JSONObject, callback: ApiCallback) {
        FLog.d(TAG, "chooseImage param=" + params)
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        try {
            val jsonObj = JSONObject()
            jsonObj.put("count", argsObj.optInt("count"))
            jsonObj.put("sizeType", argsObj.optJSONArray("sizeType"))
            jsonObj.put("sourceType", argsObj.optJSONArray("sourceType"))
            imageModuleHandler.chooseImage(API_INVOKE_API, jsonObj, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Only the "path" key is passed to the image module, as a string.
     */
    private fun getLocalImgData(params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        try {
            val jsonObj = JSONObject()
            jsonObj.put("path", argsObj.optString("path"))
            imageModuleHandler.getLocalImageData(jsonObj, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * The storage module is called with the generic entry name, so its replies are reported under
     * that name.
     */
    private fun setStorage(params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        storageModuleHandler.setStorage(API_INVOKE_API, argsObj, callback)
    }

    private fun getStorage(params: JSONObject, callback: ICallback) {
        val argsObj = params.optJSONObject(PARAM_ARG)
        if (argsObj == null) {
            callback.onFail()
            return
        }
        storageModuleHandler.getStorage(API_INVOKE_API, argsObj, callback)
    }

    /**
     * Reports whether the current page's HTML web layout is loaded. When there is no current page,
     * the answer is false.
     */
    private fun canGoBack(callback: ICallback) {
        val hasCanBack = host.currentPage()?.isHtmlWebLayoutLoaded ?: false
        val jsonObj = JSONObject()
        jsonObj.put("canGoBack", hasCanBack)
        callback.onSuccess(jsonObj)
    }

    private fun canNavigateBack(callback: ICallback) {
        val canNavigateBack = host.canNavigateBack()
        val jsonObj = JSONObject()
        jsonObj.put("canNavigateBack", canNavigateBack)
        callback.onSuccess(jsonObj)
    }

    /**
     * Always answers {"miniprogram": true}, so the page can tell that it runs inside an applet.
     */
    private fun getEnv(callback: ICallback) {
        try {
            callback.onSuccess(JSONObject().put("miniprogram", true))
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    private fun navigateTo(params: JSONObject, callback: ICallback) {
        dispatchToPage(API_NAVIGATE_TO, params, callback)
    }

    private fun navigateBack(params: JSONObject, callback: ICallback) {
        dispatchToPage(API_NAVIGATE_BACK, params, callback)
    }

    private fun redirectTo(params: JSONObject, callback: ICallback) {
        dispatchToPage(API_REDIRECT_TO, params, callback)
    }

    private fun switchTab(params: JSONObject, callback: ICallback) {
        dispatchToPage(API_SWITCH_TAB, params, callback)
    }

    private fun reLaunch(params: JSONObject, callback: ICallback) {
        dispatchToPage(API_RE_LAUNCH, params, callback)
    }

    /**
     * Closes the applet first. After 500 ms on the main handler, it asks the AIDL server to finish
     * the running applet for this appId. Success is reported at once, before that delayed step
     * runs. A RemoteException from the server call is only printed.
     */
    private fun close(callback: ICallback) {
        FLog.e(TAG, "invoke mini-close")
        host.closeApplet()
        ThreadUtils.getMainHandler().postDelayed({
            host.invokeAidlServerApi("finishRunningApplet") {
                try {
                    finishRunningApplet(host.appId)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }, 500)
        callback.onSuccess(null)
    }

    companion object {
        /**
         * This is the entry name that pages call for generic commands. It also replaces the
         * command name in the replies of plugins and storage.
         */
        const val API_INVOKE_API = "invokeMiniProgramAPI"
        const val API_JSSDKCONFIG = "jssdkConfig"

        const val API_NAVIGATE_TO = "navigateTo"
        const val API_NAVIGATE_BACK = "navigateBack"
        const val API_GET_ENV = "getEnv"
        const val API_POST_MESSAGE = "postMessage"
        const val API_GET_APPLET_INFO = "getAppletInfo"
        const val API_DOWNLOAD_FILE = "downloadFile"
        const val API_OPEN_DOCUMENT = "openDocument"
        const val API_REDIRECT_TO = "redirectTo"
        const val API_SWITCH_TAB = "switchTab"
        const val API_RE_LAUNCH = "reLaunch"
        const val API_CHOOSE_IMAGE = "chooseImage"
        const val API_GET_LOCAL_IMG_DATA = "getLocalImgData"
        const val API_CLOSE = "close"
        const val API_EXIT_MINI_PROGRAM = "exitMiniProgram"
        const val API_NAVIGATE_TO_MINI_PROGRAM = "navigateToMiniProgram"
        const val API_NAVIGATE_BACK_MINI_PROGRAM = "navigateBackMiniProgram"
        const val API_CAN_GO_BACK = "canGoBack"
        const val API_CAN_NAVIGATE_BACK = "canNavigateBack"
        const val API_SET_NAVIGATION_BAR_TITLE = "setNavigationBarTitle"
        const val API_SET_STORAGE = "setStorage"
        const val API_GET_STORAGE_INFO = "getStorageInfo"
        const val API_GET_STORAGE = "getStorage"
        const val API_REMOVE_STORAGE = "removeStorage"
        const val API_CLEAR_STORAGE = "clearStorage"
        const val API_REQUEST = "request"

        /**
         * The key under which a command's own arguments sit inside params.
         */
        private const val PARAM_ARG = "arg"

        private const val TAG = "WebModule"
    }

}
