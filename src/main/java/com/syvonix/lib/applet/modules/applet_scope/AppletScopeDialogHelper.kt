/*
 * Asks the user for one scope of an applet in a dialog: allowing or refusing is kept as the
 * scope's answer and told to the request callback.
 */
package com.syvonix.lib.applet.modules.applet_scope

import android.app.AlertDialog
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean

class AppletScopeDialogHelper(
    private val host: Host,
    private val scopeManager: AppletScopeManager,
    private val scopeBean: AppletScopeBean,
    private val description: String?
) {
    interface RequestCallback {
        fun allow()
        fun disallow()
    }

    /**
     * Set this before show(). When it is null, the user's answer is still saved, but no one is
     * told.
     */
    var requestCallback: RequestCallback? = null

    fun getScopeString(): String = scopeBean.scope

    fun show() {
        val activity = host.activity
        activity.runOnUiThread {
            // A finishing activity cannot show a dialog, so the request is reported as refused and
            // nothing is saved for the scope.
            if (activity.isFinishing) {
                requestCallback?.disallow()
                return@runOnUiThread
            }
            val appTitle = host.finAppInfo.appTitle ?: ""
            // The dialog is not cancelable, so the user has to pick one of the two buttons to
            // dismiss it.
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.fin_applet_scope_request_title, appTitle))
                .setMessage(description ?: activity.getString(R.string.fin_applet_scope_request_message, scopeBean.name))
                .setCancelable(false)
                .setPositiveButton(R.string.fin_applet_scope_allow) { _, _ ->
                    scopeBean.status = AppletScopeBean.Status.ALLOW
                    // The status is written into the caller's own scopeBean and saved before the
                    // callback runs. A callback that reads the manager therefore already sees the
                    // new answer. The manager notifies its listeners only when the stored status
                    // actually changed.
                    scopeManager.updateAppletScope(scopeBean)
                    requestCallback?.allow()
                }
                .setNegativeButton(R.string.fin_applet_scope_disallow) { _, _ ->
                    scopeBean.status = AppletScopeBean.Status.DISALLOW
                    scopeManager.updateAppletScope(scopeBean)
                    requestCallback?.disallow()
                }
                .show()
        }
    }
}
