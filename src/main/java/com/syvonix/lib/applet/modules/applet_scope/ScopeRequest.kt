package com.syvonix.lib.applet.modules.applet_scope

import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

/** The scopes an API asks the user for, in order; with alwaysRequest the user is asked even if answered before. */
class ScopeRequest(var alwaysRequest: Boolean = false) {
    val requestScopeList: MutableList<AppletScopeBean> = mutableListOf()

    fun addScope(scope: String): ScopeRequest = addScope(AppletScopeBean(scope))

    fun addScope(scope: AppletScopeBean): ScopeRequest = apply {
        if (requestScopeList.none { it.scope == scope.scope }) requestScopeList.add(scope)
    }

    companion object {
        /** Scopes asked every time, whatever the user answered before. */
        @JvmField
        val defaultAlwaysRequestScopeNames = listOf(AppletScopeBean.SCOPE_USER_LOCATION_BACKGROUND)
    }
}
