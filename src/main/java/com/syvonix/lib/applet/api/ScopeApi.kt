/*
 * Gives APIs a permission-scope dialog tied to the applet's FinAppHomeActivity and writes the
 * user's scope choices back through AppletScopeManager. The app id, activity and manager are
 * resolved lazily on first use; checkScope opens the dialog and dismiss saves the results and
 * closes it, so dismiss does nothing unless the dialog from checkScope is still showing.
 */
package com.syvonix.lib.applet.api

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.ui.AppletScopeCustomDialog
import com.syvonix.lib.applet.modules.log.FLog

abstract class ScopeApi(context: Context) : BaseApi(context) {

    companion object {
        private const val TAG = "ScopeApi"
    }

    /** The applet shown in [context] (a FinAppHomeActivity), else the applet shown last. */
    private val appId: String by lazy {
        (context as? FinAppHomeActivity)?.getAppHost()?.appId
            ?: FinAppEnv.getFinContext()?.finAppInfo?.appId.orEmpty()
    }
    /**
     * Null when no activity is found for this app id or it is not a FinAppHomeActivity; checkScope
     * then only logs a warning.
     */
    private val activity by lazy { FinAppEnv.getAppletActivity(appId) as? FinAppHomeActivity }
    val finAppInfo: FinAppInfo? by lazy { activity?.getAppHost()?.finAppInfo }

    private val scopeManager by lazy { AppletScopeManager(context, appId) }
    private var dialog: AppletScopeCustomDialog? = null

    fun checkScope(view: View) {
        val activity = activity
        if (activity == null) {
            FLog.w(TAG, "activity is null")
            return
        }
        // Only one dialog is kept: any earlier one is closed before the new one replaces it.
        dialog?.dismiss()
        dialog = AppletScopeCustomDialog(activity.getAppHost() ?: return, view).apply {
            show()
        }
    }

    fun dismiss(list: List<AppletScopeBean>) {
        // Comparing with true also covers a null dialog.
        if (dialog?.isShowing != true) {
            FLog.w(TAG, "dismiss when dialog is not showing")
            return
        }
        list.forEach {
            FLog.i(TAG, "update ${it.scope}, status: ${it.status}")
            // 更新时不用更新内部 scope 的状态
            if (!AppletScopeBean.INTERNAL_SCOPE_LIST.contains(it.scope)) {
                scopeManager.updateAppletScope(it)
            }
        }
        dialog?.dismiss()
    }
}
