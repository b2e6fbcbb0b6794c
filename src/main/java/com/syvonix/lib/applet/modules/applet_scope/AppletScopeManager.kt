/*
 * The user's answers to one applet's scope requests, kept per applet on this device. A scope
 * request goes through the chain: answers given before are used (filter), the applet's privacy
 * settings decide what may be asked at all (auth strategy), a host app that grants everything
 * grants it (auto authorize), and the rest is asked in a dialog. The host app's scope-status
 * handler and the registered listeners are told about each change.
 */
package com.syvonix.lib.applet.modules.applet_scope

import android.app.Activity
import android.content.Context
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.chain.IScopeRequestChainCallback
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainParam
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainProcessor
import com.syvonix.lib.applet.modules.applet_scope.chain.node.PrivacyRequestScopeStatus
import com.syvonix.lib.applet.modules.applet_scope.chain.node.ScopeAuthStrategyChainNode
import com.syvonix.lib.applet.modules.applet_scope.chain.node.ScopeCheckAutoAuthorizeChainNode
import com.syvonix.lib.applet.modules.applet_scope.chain.node.ScopeFilterChainNode
import com.syvonix.lib.applet.modules.applet_scope.chain.node.ScopeRequestChainNode
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.PrivacySetting
import com.syvonix.lib.applet.sdk.api.IScopeStatusChangeHandler

class AppletScopeManager(private val context: Context, private val appId: String) {

    /** Told when one of the applet's scope answers changes. */
    interface AppletScopeListener {
        fun onScopeChanged(scopeBean: AppletScopeBean)
    }

    private val prefs = context.applicationContext.getSharedPreferences("fin_applet_scope_$appId", Context.MODE_PRIVATE)
    private var listener: AppletScopeListener? = null

    /** The applet's scopes with their answers; internal scopes only when includeInternal. */
    fun getAppletScopeList(includeInternal: Boolean): List<AppletScopeBean> =
        prefs.all.mapNotNull { (scope, value) ->
            val status = (value as? String)?.let { runCatching { AppletScopeBean.Status.valueOf(it) }.getOrNull() }
                ?: return@mapNotNull null
            if (!includeInternal && AppletScopeBean.INTERNAL_SCOPE_LIST.contains(scope)) null
            else AppletScopeBean(scope, status)
        }.sortedBy { AppletScopeBean.ALL_SCOPES.indexOf(it.scope) }

    /** The answer kept for a scope (UNSET when never answered). */
    fun getScopeStatus(scope: String): AppletScopeBean.Status =
        prefs.getString(scope, null)?.let { runCatching { AppletScopeBean.Status.valueOf(it) }.getOrNull() }
            ?: AppletScopeBean.Status.UNSET

    fun isAllowed(scope: AppletScopeBean): Boolean = getScopeStatus(scope.scope).isAtLeastAllowWhenUsing

    /** The scope of this name when the applet may ask for it, else null. */
    fun isScopeValid(name: String?): AppletScopeBean? =
        name?.takeIf { AppletScopeBean.ALL_SCOPES.contains(it) }?.let { AppletScopeBean(it, getScopeStatus(it)) }

    /** Keeps the bean's answer; the host app's handler and the listener are told. */
    fun updateAppletScope(bean: AppletScopeBean) {
        val old = getScopeStatus(bean.scope)
        prefs.edit().putString(bean.scope, bean.status.name).apply()
        if (old != bean.status) {
            IScopeStatusChangeHandler.getInstance(context)?.onScopeStatusChange(context, appId, bean.scope, bean.status)
            listener?.onScopeChanged(bean)
        }
    }

    /**
     * The result of a permission request for scope (or an Android permission) after the user
     * answered it: a denied one is kept as disallowed.
     */
    fun authResultCallback(scope: String, allowed: Boolean) {
        FLog.d(TAG, "authResult $appId $scope $allowed")
        if (!AppletScopeBean.ALL_SCOPES.contains(scope)) return
        if (!allowed) {
            updateAppletScope(AppletScopeBean(scope, AppletScopeBean.Status.DISALLOW))
        } else if (!getScopeStatus(scope).isAtLeastAllowWhenUsing) {
            updateAppletScope(AppletScopeBean(scope, AppletScopeBean.Status.ALLOW))
        }
    }

    /**
     * Which of the request's scopes are asked once only, and which every time: every time for a
     * request that always asks, for the built-in every-time scopes and for the scopes the privacy
     * settings mark so; the rest once.
     */
    fun getPrivacyRequestScopeStatus(request: ScopeRequest, privacySetting: PrivacySetting?): PrivacyRequestScopeStatus {
        val once = mutableListOf<String>()
        val always = mutableListOf<String>()
        request.requestScopeList.forEach {
            val permission = privacySetting?.permissions?.firstOrNull { p -> p.permissionId == AppletScopeBean.scopeToPermissionId(it.scope) }
            if (ScopeRequest.defaultAlwaysRequestScopeNames.contains(it.scope) || request.alwaysRequest || permission?.alwaysRequest() == true) {
                always.add(it.scope)
            } else {
                once.add(it.scope)
            }
        }
        return PrivacyRequestScopeStatus(once, always)
    }

    /** Whether these scopes may be put to the user at all: not when the user disallowed one before. */
    fun preRequestAuth(scopes: Array<String>, callback: (Boolean) -> Unit) {
        callback(scopes.none { getScopeStatus(it) == AppletScopeBean.Status.DISALLOW && !ScopeRequest.defaultAlwaysRequestScopeNames.contains(it) })
    }

    /** Asks for the request's scopes for host's applet; callback learns whether all are allowed. */
    fun requestScope(host: Host, scopeReq: ScopeRequest, callback: (Boolean) -> Unit) {
        if (scopeReq.requestScopeList.isEmpty()) {
            callback(true)
            return
        }
        val param = ScopeRequestChainParam(host, this, scopeReq)
        param.chainCallback = IScopeRequestChainCallback { result -> callback(result.allow) }
        ScopeRequestChainProcessor().apply {
            addNode(ScopeFilterChainNode())
            addNode(ScopeAuthStrategyChainNode())
            addNode(ScopeCheckAutoAuthorizeChainNode())
            addNode(ScopeRequestChainNode())
        }.start(param)
    }

    /** The same request made for an applet by its activity (when its host is reached through it). */
    fun requestScope(activity: Activity, appId: String, scopeReq: ScopeRequest, callback: (Boolean) -> Unit) {
        val host = (activity as? com.syvonix.lib.applet.main.FinAppHomeActivity)?.getAppHost()
        if (host == null) {
            val allAllowed = scopeReq.requestScopeList.all { isAllowed(it) }
            callback(allAllowed)
            return
        }
        requestScope(host, scopeReq, callback)
    }

    fun registerScopeChange(listener: AppletScopeListener) {
        this.listener = listener
    }

    fun unregisterScopeChange() {
        listener = null
    }

    companion object {
        private const val TAG = "AppletScopeManager"
    }
}
