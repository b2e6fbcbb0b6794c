/*
 * Tells a host-supplied handler when an applet's scope authorisation status changes, creating the
 * handler from the class name in whichever config the current process holds.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.log.FLog

interface IScopeStatusChangeHandler {
    //scopeId 使用了此 scope 的 api
    fun onScopeStatusChange(context: Context, appId: String, scopeId: String, status: AppletScopeBean.Status)

    companion object {
        private const val TAG = "IScopeStatusChangeHandler"

        internal fun getInstance(context: Context): IScopeStatusChangeHandler? {
            var scopeStatusChangeHandlerClass: String?
            if (FinAppClient.isFinAppProcess(context)) {
                scopeStatusChangeHandlerClass = ((FinAppProcessClient.getAppletProcessActivity() as? FinAppHomeActivity)?.host())?.finAppConfig?.scopeStatusChangeHandlerClass
            } else {
                scopeStatusChangeHandlerClass = FinAppClient.finAppConfig?.scopeStatusChangeHandlerClass
            }
            var handler: IScopeStatusChangeHandler? = null
            try {
                // A missing name becomes an empty string, so the lookup fails, the exception is
                // logged and null is returned.
                handler = Class.forName(scopeStatusChangeHandlerClass ?: "").newInstance() as IScopeStatusChangeHandler
            } catch (e: Exception) {
                FLog.e(TAG, null, e)
            }

            return handler
        }
    }
}
