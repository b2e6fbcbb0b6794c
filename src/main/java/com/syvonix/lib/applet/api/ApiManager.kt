/*
 * The registry of API modules of one applet host. Every module says which event names it
 * answers (apis()); a call made the way the applet bridge makes it (an event name and its JSON
 * parameters, sync or with a callback id) goes to the module that answers that name. Modules
 * registered later win over earlier ones for the same name, so the host app's extension APIs can
 * replace built-in ones. Activity events are forwarded to every module.
 */
package com.syvonix.lib.applet.api

import android.content.Intent
import com.syvonix.lib.applet.api.applet.AuthorizeModuleHandler
import com.syvonix.lib.applet.api.applet.FavoriteApi
import com.syvonix.lib.applet.api.applet.ManageAppletApi
import com.syvonix.lib.applet.api.applet.MiniProgramNavigateApi
import com.syvonix.lib.applet.api.applet.ReportModuleHandler
import com.syvonix.lib.applet.api.bridge.BridgeCallback
import com.syvonix.lib.applet.api.camera.CameraModule
import com.syvonix.lib.applet.api.camera.ChooseMediaApi
import com.syvonix.lib.applet.api.camera.VideoApi
import com.syvonix.lib.applet.api.canvas.CanvasModule
import com.syvonix.lib.applet.api.crypto.CryptoKeyApi
import com.syvonix.lib.applet.api.debug.RemoteDebugApi
import com.syvonix.lib.applet.api.device.AccelerometerApi
import com.syvonix.lib.applet.api.device.AccessibilityApi
import com.syvonix.lib.applet.api.device.CompassApi
import com.syvonix.lib.applet.api.device.DeviceMotionApi
import com.syvonix.lib.applet.api.device.GyroscopeApi
import com.syvonix.lib.applet.api.device.ScreenApi
import com.syvonix.lib.applet.api.device.SystemInfoApi
import com.syvonix.lib.applet.api.device.VibrateApi
import com.syvonix.lib.applet.api.domain.DomainParamsApi
import com.syvonix.lib.applet.api.domain.MiniProgramApi
import com.syvonix.lib.applet.api.download.BackgroundFetchApi
import com.syvonix.lib.applet.api.download.DownloadFileApi
import com.syvonix.lib.applet.api.download.LocalIpAddressApi
import com.syvonix.lib.applet.api.download.RequestApi
import com.syvonix.lib.applet.api.download.TaskAbortApi
import com.syvonix.lib.applet.api.download.UploadApi
import com.syvonix.lib.applet.api.file.FileApi2
import com.syvonix.lib.applet.api.file.RequestCacheApi
import com.syvonix.lib.applet.api.finstoreconfig.FinstoreConfigApi
import com.syvonix.lib.applet.api.globalvariables.GlobalVariablesApi
import com.syvonix.lib.applet.api.location.LocationModule
import com.syvonix.lib.applet.api.memory.MemoryWarningModule
import com.syvonix.lib.applet.api.menu.ShareMenuApi
import com.syvonix.lib.applet.api.menu2.MenuButtonRectApi
import com.syvonix.lib.applet.api.nfc.NfcApi
import com.syvonix.lib.applet.api.performance.PerformanceApi
import com.syvonix.lib.applet.api.restart.RestartMiniProgramApi
import com.syvonix.lib.applet.api.scope.AppletScopeApi
import com.syvonix.lib.applet.api.script.LoadJsFilesApi
import com.syvonix.lib.applet.api.storage.StorageApi
import com.syvonix.lib.applet.api.supervise.SuperviseInfoApi
import com.syvonix.lib.applet.api.tcp.TcpApi
import com.syvonix.lib.applet.api.udp.UdpApi
import com.syvonix.lib.applet.api.userprofile.GetUserProfileApi
import com.syvonix.lib.applet.api.vconsole.VConsoleApi
import com.syvonix.lib.applet.api.view.AlertBeforeUnloadApi
import com.syvonix.lib.applet.api.view.ButtonApi
import com.syvonix.lib.applet.api.view.KeyboardApi
import com.syvonix.lib.applet.api.view.PageScrollApi
import com.syvonix.lib.applet.api.view.TabBarApi
import com.syvonix.lib.applet.api.view.WebViewUrlSyncApi
import com.syvonix.lib.applet.api.websocket.WebSocketApi
import com.syvonix.lib.applet.api.worker.WorkerModule
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.core.capture.VisualEffectApi
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.jsbridge.IJSBridge
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.mop.plugins.client.FinPluginClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Constructing it builds every built-in module at once: host.activity and host.appletHost are read
 * then, while host.appId is read on each invoke.
 */
class ApiManager(private val host: Host) {

    /**
     * Every registered module in registration order, including ones whose names were all taken
     * over later, so a replaced module still gets every lifecycle call; a module registered twice
     * gets them twice.
     */
    private val modules = mutableListOf<IApi>()
    /**
     * Maps each event name to the last module registered for it; LinkedHashMap keeps a name at the
     * position of its first registration even when its module is replaced.
     */
    private val apiMap = LinkedHashMap<String, IApi>()

    init {
        registerBuiltIns()
    }

    /**
     * Order decides which module wins a shared name: built-ins, then MenuButtonRectApi, then
     * plugins, then the process-wide extension APIs, then the activity's own extension APIs last.
     * If StorageApi and a plugin list the same name, the name maps to the plugin while both stay
     * in modules.
     */
    private fun registerBuiltIns() {
        val activity = host.activity
        // Kept in locals so TaskAbortApi receives the same three instances that are registered
        // below.
        val requestApi = RequestApi(host)
        val downloadFileApi = DownloadFileApi(host)
        val uploadApi = UploadApi(activity, host)
        // If the plugin lookup throws, registration goes on with no plugins, and MiniProgramApi
        // gets the same empty list.
        val plugins: List<IApi> = try {
            FinPluginClient.pluginManager.getPlugins(host)
        } catch (e: Exception) {
            FLog.e(TAG, "plugins unavailable", e)
            emptyList()
        }
        listOf(
            StorageApi(host), SystemInfoApi(host), FileApi2(host), RequestCacheApi(host),
            GlobalVariablesApi(host), CanvasModule(host), UdpApi(host), LoadJsFilesApi(host),
            WebViewUrlSyncApi(host, host.appletHost),
            requestApi, downloadFileApi, uploadApi, TaskAbortApi(activity, requestApi, downloadFileApi, uploadApi),
            BackgroundFetchApi(host), LocalIpAddressApi(activity), DomainParamsApi(activity, host),
            LocationModule(host), AppletScopeApi(host), AuthorizeModuleHandler(activity),
            FavoriteApi(host), ManageAppletApi(host), MiniProgramNavigateApi(host), ReportModuleHandler(host),
            GetUserProfileApi(host), SuperviseInfoApi(host), CryptoKeyApi(host), PerformanceApi(host),
            NfcApi(host), ShareMenuApi(host), ButtonApi(host), PageScrollApi(host), AlertBeforeUnloadApi(host),
            KeyboardApi(host), TabBarApi(host), WebSocketApi(host), TcpApi(host), RemoteDebugApi(host),
            VideoApi(host), CameraModule(host), ChooseMediaApi(host), WorkerModule(host),
            AccessibilityApi(activity), DeviceMotionApi(host), ScreenApi(host), GyroscopeApi(host),
            VibrateApi(activity), AccelerometerApi(host), CompassApi(host), FinstoreConfigApi(host),
            MemoryWarningModule(host), VConsoleApi(host), VisualEffectApi(host), RestartMiniProgramApi(host),
            MiniProgramApi(activity, host, plugins)
        ).forEach { register(it) }
        // The smart cast lets MenuButtonRectApi take the AppHost; other hosts get no such module.
        if (host is AppHost) {
            register(MenuButtonRectApi(host))
        }
        plugins.forEach { register(it) }
        FinAppClient.getExtensionApiManager().getApis().forEach { register(it) }
        // The process callback, the list it returns and each entry in that list are all allowed to
        // be null; nulls are skipped.
        FinAppProcessClient.callback?.getRegisterExtensionApis(activity)?.forEach { api ->
            if (api != null) register(api)
        }
    }

    /** Adds a module; its event names now go to it. */
    fun register(api: IApi) {
        // A module is kept for lifecycle calls even if it lists no names.
        modules.add(api)
        // A later register overwrites the mapping of every name it shares with earlier modules.
        api.apis().forEach { apiMap[it] = api }
    }

    /** The module answering this event name, or null. */
    fun findApi(event: String): IApi? = apiMap[event]

    /**
     * A live view of the map's keys in first-registration order; names registered later show up in
     * a set already returned.
     */
    fun getApiNames(): Set<String> = apiMap.keys

    /** A synchronous call: the JSON text of the result, or null when no sync module answers it. */
    fun handleSync(event: Event): String? {
        // A module answering the name only asynchronously also gives null here, not a failure.
        val api = apiMap[event.name] as? SyncApi ?: return null
        return try {
            api.invoke(event.name, parseParams(event.params))
        } catch (e: Exception) {
            FLog.e(TAG, "handleSync ${event.name}", e)
            // A module's exception becomes a failure string rather than propagating, so the sync
            // caller gets text back; e.message may be null.
            apiFailString(event.name, e.message)
        }
    }

    /** An asynchronous call from a bridge: the answer goes back to that bridge. */
    fun handleAsync(event: Event, bridge: IJSBridge?) {
        // When BridgeCallback starts an activity through this lambda, it runs on the host
        // activity: a null request code uses startActivity, and any code uses
        // startActivityForResult so the result comes back through onActivityResult.
        val callback = BridgeCallback(event, bridge) { intent, requestCode ->
            if (requestCode == null) host.activity.startActivity(intent)
            else host.activity.startActivityForResult(intent, requestCode)
        }
        invoke(event.name, parseParams(event.params), callback)
    }

    /** Calls the module answering event with these parameters; an unknown event fails at once. */
    fun invoke(event: String, params: JSONObject, callback: ICallback) {
        val api = apiMap[event]
        if (api == null) {
            // Reported through the callback, not thrown, so the bridge gets an answer for names
            // nothing registered.
            callback.onFail(apiFail(event, "not supported"))
            return
        }
        try {
            // AppletApi is checked first and also receives the host's appId; any other module gets
            // only the event and parameters.
            if (api is AppletApi) {
                api.invoke(host.appId, event, params, callback)
            } else {
                api.invoke(event, params, callback)
            }
        } catch (e: Exception) {
            FLog.e(TAG, "invoke $event", e)
            callback.onFail(apiFail(event, e))
        }
    }

    /**
     * Null, empty or blank text and text that is not a JSON object all become an empty object, so
     * "[1]" or "abc" reach the module as {} with no error.
     */
    private fun parseParams(params: String?): JSONObject {
        if (params.isNullOrBlank()) return JSONObject()
        return try {
            JSONObject(params)
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    /**
     * Lifecycle calls go to every module in modules in registration order; an exception from one
     * is not caught and skips the modules after it.
     */
    fun onCreate() = modules.forEach { it.onCreate() }

    fun onStart() = modules.forEach { it.onStart() }

    fun onResume() = modules.forEach { it.onResume() }

    fun onPause() = modules.forEach { it.onPause() }

    fun onStop() = modules.forEach { it.onStop() }

    fun onDestroy() = modules.forEach { it.onDestroy() }

    fun onNewIntent(intent: Intent?) = modules.forEach { it.onNewIntent(intent) }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
        // With no callback, results are answered through a BridgeCallback for a synthetic
        // onActivityResult event with no bridge.
        val answer = callback ?: BridgeCallback(Event("onActivityResult", null), null)
        // Every module sees every result, so telling its own request codes apart is up to each
        // module.
        modules.forEach { it.onActivityResult(requestCode, resultCode, data, answer) }
    }

    companion object {
        private const val TAG = "ApiManager"
    }
}
