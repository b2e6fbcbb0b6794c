/*
 * Builds the JavaScript globals that seed an applet's runtime, such as launch options, network
 * status, debug flags and user info, in three forms. These are an inline script spliced into HTML,
 * properties set directly on a V8 runtime, and javascript: statements for H5 pages.
 * buildLaunchParams feeds both the HTML and V8 paths, and buildUserInfo produces the user-info
 * JSON those paths accept.
 */
package com.syvonix.lib.applet.service

import android.app.Activity
import android.content.Context
import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.c.CanvasManager2
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.ext.withDefaultProvider
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

internal fun injectIntoHtml(
    context: Context,
    html: String,
    useNativeLive: Boolean,
    tongcengSupport: String?,
    pageCountLimit: Int,
    enableDebug: Boolean,
    params: FinAppInfo.StartParams?,
    appConfig: AppConfig,
    menuButtonRect: JSONObject?,
    extUserInfo: JSONObject?
): String {
    val inject = "<script>${buildInjectScript(
        context, useNativeLive, tongcengSupport, pageCountLimit,
        enableDebug, params, appConfig, menuButtonRect, extUserInfo
    )}</script>"
    // String.replace swaps every "<head>" occurrence, so the script lands at each one; HTML
    // without a lowercase "<head>" is returned unchanged.
    return html.replace("<head>", "<head>\n  $inject")
}

private fun buildInjectScript(
    context: Context,
    useNativeLive: Boolean,
    tongcengSupport: String?,
    pageCountLimit: Int,
    enableDebug: Boolean,
    params: FinAppInfo.StartParams?,
    config: AppConfig,
    menuButtonRect: JSONObject?,
    extUserInfo: JSONObject?
): String {
    val sb = StringBuilder()
    if (useNativeLive) {
        sb.append("window.__fcjs_liveComponetUseNative = true; ")
    }
    if (!tongcengSupport.isNullOrBlank()) {
        // The value is inserted verbatim as a JS expression, so it must already be a valid literal
        // such as true.
        sb.append("window.isSupportFinclipTongceng = ${tongcengSupport}; ")
    }

    val networkStatus = NetworkUtils.getCurrentStatus(context)
    val networkStatusInfo = NetworkUtils.getWeakNetworkInfo(networkStatus).toString()

    sb.append("window.__fcjs_user_data_path ='finfile://usr'; ")
    sb.append("window.isSupportFinclipWebsocket='true'; ")
    sb.append("window.__enableDebug = $enableDebug; ")
    sb.append("window.__fcjs_environment = 'miniprogram'; ")
    // The launch JSON is written inline, so window._launchOption is an object here, whereas the V8
    // path stores it as a string.
    sb.append("window._launchOption = ${buildLaunchParams(params, config)}; ")
    sb.append("window.__pageCountLimit = $pageCountLimit; ")
    sb.append("window.__networkStatus = $networkStatusInfo; ")
    // The canvas flag is added only for a live FinAppHomeActivity and is quoted, so JS sees the
    // string 'true' or 'false'.
    if (context is FinAppHomeActivity && !context.isDestroyed) {
        sb.append("window.isNewCanvasSupported = '${CanvasManager2.obtain(context).isEnabled()}';")
    }
    if (null != menuButtonRect) {
        sb.append("__fcjs_menuButtonBoundingClientRect = $menuButtonRect; ")
    }
    if (null != extUserInfo) {
        sb.append("window.__ext_user_info = ${extUserInfo}; ")
    }
    val script = sb.toString()
    FLog.d("InjectJSToWindow", "script:$script")
    return script
}

internal fun buildLaunchParams(params: FinAppInfo.StartParams?, appConfig: AppConfig): String {
    val json = JSONObject()
    if (params == null) {
        json.put(
            "path",
            appConfig.rootPath.removeSuffix(".html")
        )
    } else {
        val rootPath = params.pageURL.withDefaultProvider { appConfig.rootPath }
        json.put("path", rootPath.removeSuffix(".html"))
        params.launchParams?.let {
            if (it.isNotBlank()) {
                // Parses a=1&b=2 into query {"a":"1","b":"2"}; k= gives an empty value, a=1=2
                // keeps only 1, and a repeated key keeps its last value.
                val kv = "&".toRegex().split(it)
                val query = JSONObject()
                kv.forEach { s ->
                    if (s.indexOf("=") > 0) {
                        val keyValuePair = "=".toRegex().split(s)
                        query.put(keyValuePair[0], keyValuePair[1])
                    }
                }
                json.put("query", query)
            }
        }
        params.referrerInfo?.let {
            json.put("referrerInfo", it)
        }
    }
    return json.toString()
}

internal fun injectV8Globals(
    activity: Activity,
    v8: V8,
    pageCountLimit: Int,
    enableDebug: Boolean,
    params: FinAppInfo.StartParams?,
    appConfig: AppConfig,
    menuButtonRect: JSONObject?,
    userInfoExt: JSONObject
) {
    // Same globals as the HTML path, but set as V8 properties: launch options, menu rect and user
    // info go in as JSON strings, and the canvas flag as a boolean.
    v8.add("__fcjs_user_data_path", "finfile://usr")
    v8.add("isSupportFinclipWebsocket", true.toString())
    v8.add("__pageCountLimit", pageCountLimit)
    v8.add("__enableDebug", enableDebug)
    v8.add("_launchOption", buildLaunchParams(params, appConfig))

    val networkStatus = NetworkUtils.getCurrentStatus(activity)
    val networkStatusInfo = NetworkUtils.getWeakNetworkInfo(networkStatus).toString()
    v8.add("__networkStatus", networkStatusInfo)

    // Any Activity is accepted here, so only isDestroyed is checked before touching the canvas
    // manager.
    if (!activity.isDestroyed) {
        v8.add("isNewCanvasSupported", CanvasManager2.obtain(activity).isEnabled())
    }

    if (null != menuButtonRect) {
        v8.add("__fcjs_menuButtonBoundingClientRect", menuButtonRect.toString())
    }
    // Always added, even when userInfoExt has no entries, so the global is at least "{}".
    v8.add("__ext_user_info", userInfoExt.toString())
}

internal fun buildH5Script(external: Boolean, pageCountLimit: Int?): String {
    val sb = StringBuilder()
    // Each statement carries its own javascript: prefix, and the bridge stub is defined only when
    // FinChatJSBridge is absent, so an existing bridge is kept.
    sb.append("javascript:window.__fcjs_environment = 'miniprogram'; ")
    sb.append("javascript:if(!window.FinChatJSBridge) { window.FinChatJSBridge = {subscribeHandler: function() {}}}; ")

    if (external) {
        sb.append("javascript:window.__fcjs_user_data_path = 'finfile://usr'; ")
        // A null pageCountLimit is interpolated as the JS literal null.
        sb.append("javascript:window.__pageCountLimit = $pageCountLimit; ")
    }
    val script = sb.toString()
    FLog.d("InjectJSToWindow", "script(${if (external) "external " else ""}h5):$script")
    return script
}

internal fun buildUserInfo(host: Host): JSONObject {
    val json = JSONObject()
    val userId = host.finAppConfig.userId
    val phone = host.finAppConfig.phone
    val apiServer = host.serverConfig().apiServer
    val channel = host.finAppConfig.channel
    json.put("apiServer", apiServer)
    json.put("appId", host.appId)
    if (!userId.isNullOrEmpty()) {
        json.put("userId", userId)
    }
    if (!phone.isNullOrEmpty()) {
        json.put("phone", phone)
    }
    // channel falls back to the host app's package name, so it is always present, while userId and
    // phone are added only when isNotEmpty accepts them.
    if (!channel.isNullOrEmpty()) {
        json.put("channel", channel)
    } else {
        json.put("channel", host.activity.packageName)
    }
    return json
}
