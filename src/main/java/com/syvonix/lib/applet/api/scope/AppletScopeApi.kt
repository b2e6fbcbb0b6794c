/*
 * Serves the applet's scope APIs: opening the permission settings page, reporting the current
 * grant table and asking the user to grant one scope. invoke routes each event name to one private
 * handler, and events it does not list get no callback. openSetting and getSetting are linked
 * through request code 1024: the built-in settings screen is started for result with that code,
 * and when it returns, onActivityResult answers the same callback with a fresh getSetting snapshot
 * labelled as openSetting. Each handler builds its own AppletScopeManager for the host's appId, so
 * this class holds no scope state.
 */
package com.syvonix.lib.applet.api.scope

import android.content.Intent
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.invalidScope
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.ui.AppletScopeSettingActivity
import com.syvonix.lib.applet.sdk.api.IScopeSettingHandler
import org.json.JSONObject

class AppletScopeApi(private val host: Host) : BaseApi(host.activity) {
    companion object {
        internal const val API_OPEN_SETTING = "openSetting"
        internal const val API_GET_SETTING = "getSetting"
        internal const val API_AUTHORIZE = "authorize"
    }

    override fun apis(): Array<String> = arrayOf(
            API_OPEN_SETTING,
            API_GET_SETTING,
            API_AUTHORIZE,
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_OPEN_SETTING -> {
                openScopeSettings(callback)
            }
            API_GET_SETTING -> {
                getScopeSetting(event, callback)
            }
            API_AUTHORIZE -> {
                authorizeScope(event, param, callback)
            }
        }
    }

    /**
     * Only results carrying the 1024 code set in openScopeSettings lead to a reply; the custom
     * handler path is not started with this code here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
        super.onActivityResult(requestCode, resultCode, data, callback)
        if (requestCode == 1024 && callback != null) {
            getScopeSetting(API_OPEN_SETTING, callback)
        }
    }

    private fun openScopeSettings(callback: ICallback) {
        val appInfo = host.finAppInfo
        val className = host.finAppConfig.scopeSettingHandlerClass
        val scopeSettingHandler: IScopeSettingHandler? =
                IScopeSettingHandler.getInstance(className)
        // A registered handler takes over only when it agrees to customise this applet; otherwise,
        // including when no handler instance is returned for the configured class, the built-in
        // AppletScopeSettingActivity is launched.
        if (scopeSettingHandler != null && scopeSettingHandler
                        .customizeSettingPageOnAppletInfo(appInfo.toFinApplet())
        ) {
            scopeSettingHandler.openCustomizeSettingPage(context, appInfo.toFinApplet())
        } else {
            Intent(context, AppletScopeSettingActivity::class.java).apply {
                putExtra("appId", appInfo.appId)
                putExtra("appTitle", appInfo.appTitle)
                putExtra("fin_app_id", appInfo.appId)
            }.also {
                callback.startActivityForResult(it, 1024)
            }
        }
    }

    /**
     * Builds a scope-to-boolean map from the stored scope list and returns it as authSetting, with
     * location scopes judged by the combined foreground and background status rather than by their
     * own flags alone.
     */
    private fun getScopeSetting(event: String, callback: ICallback) {
        val mgr = AppletScopeManager(context, host.appId)
        val scopeBeans = mgr.getAppletScopeList(false)
        val locationBeanExist = scopeBeans.any { it.scope == "scope.userLocation" }
        val authSetting = JSONObject()
        scopeBeans.forEach {
            if (it.isLocationScope || it.isLocationBackgroundScope) {
                // The combined status depends only on scopeBeans, so every location entry in the
                // loop sees the same value.
                val combineLocationStatus = AppletScopeBean.getCombineLocationScopeStatus(scopeBeans)
                if (it.isLocationScope) {
                    // Example: userLocation stored as denied while the combined status is at least
                    // allow-when-using is still reported as true.
                    if (combineLocationStatus.isAtLeastAllowWhenUsing) {
                        authSetting.put(it.scope, true)
                    } else {
                        authSetting.put(it.scope, it.isAllow)
                    }
                } else {
                    // When only the background location scope is stored, a userLocation entry set
                    // to true is added if the combined status allows foreground use; otherwise no
                    // userLocation key appears at all.
                    if (!locationBeanExist) {
                        if (combineLocationStatus.isAtLeastAllowWhenUsing) {
                            authSetting.put("scope.userLocation", true)
                        }
                    }
                    authSetting.put(it.scope, it.isAllow)
                }
            } else {
                authSetting.put(it.scope, it.isAllow)
            }
        }
        callback.onSuccess(apiOk(event).apply {
            put("authSetting", authSetting)
        })
    }

    /**
     * Unknown scope names, for which isScopeValid returns null, fail at once without prompting the
     * user.
     */
    private fun authorizeScope(event: String, param: JSONObject, callback: ICallback) {
        val name = param.optString("scope")
        val mgr = AppletScopeManager(context, host.appId)
        val scope = mgr.isScopeValid(name)
        if (scope == null) {
            invalidScope(callback, event)
            return
        }
        mgr.requestScope(host, ScopeRequest().apply {
            addScope(scope)
        }) {
            // The result is recorded through authResultCallback before the applet callback is
            // answered, whether the scope was granted or denied.
            mgr.authResultCallback(scope.scope, it)
            if (it) {
                callback.onSuccess(apiOk(event))
            } else {
                authDeny(callback, event)
            }
        }
    }
}
