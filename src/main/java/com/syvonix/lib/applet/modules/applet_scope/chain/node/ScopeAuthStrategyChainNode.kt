/*
 * Chain step that, under the forbidding strategy for online applets, checks each requested scope
 * against the app's privacy setting and ends the request as denied when no scope has a shown
 * description. Checking marks unmatched scopes DISALLOW in place; in every other case the
 * unchanged param passes to the next step.
 */
package com.syvonix.lib.applet.modules.applet_scope.chain.node

import android.app.Application
import android.content.Context

import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainParam
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainResult
import com.syvonix.lib.applet.rest.model.PrivacySetting

class ScopeAuthStrategyChainNode : AbsScopeChainNode() {

    companion object {
        private const val TAG = "ScopeAuthStrategyChainNode"

        /**
         * Mutates the request's beans: with no privacy setting all become DISALLOW and an empty
         * list returns; otherwise only those whose permission has no non-empty description are
         * marked. E.g. three scopes, one undescribed, returns the other two, also dropping any
         * already DISALLOW.
         */
        fun getNotForbiddenScope(
            context: Context,
            scopeRequest: ScopeRequest,
            privacySetting: PrivacySetting?
        ): ArrayList<AppletScopeBean> {
            val requestScopeList = scopeRequest.requestScopeList
            if (privacySetting == null) {
                requestScopeList.forEach {
                    it.status = AppletScopeBean.Status.DISALLOW
                }
                return ArrayList()
            }
            requestScopeList.forEach {
                val permissionId = AppletScopeBean.scopeToPermissionId(it.scope)
                val statusDesc = privacySetting.getPrivacyPermissionShowDesc(context, permissionId)
                val status = !statusDesc.isNullOrEmpty()
                if (!status) {
                    it.status = AppletScopeBean.Status.DISALLOW
                }
            }
            return ArrayList(requestScopeList.filter {
                it.status != AppletScopeBean.Status.DISALLOW
            })
        }

        /**
         * isForbiddenStrategy
         * 为 2 且不是离线小程序时，禁止申请隐私设置中没有说明的权限
         *
         * @param authDescStrategy Int
         * @param isOfflineApplet Boolean 是否离线小程序
         * @return Boolean true禁止对不允许的权限进行申请，false不禁止
         */
        fun isForbiddenStrategy(authDescStrategy: Int, isOfflineApplet: Boolean): Boolean {
            // E.g. strategy 2 online gives true; 2 offline or any other value gives false.
            return authDescStrategy == 2 && !isOfflineApplet
        }
    }

    /**
     * Sends allow=false straight to the callback, skipping later steps.
     */
    private fun disAllowAll(param: ScopeRequestChainParam) {
        val result = ScopeRequestChainResult()
        result.allow = false
        param.chainCallback?.onRequestDone(result)
    }

    override fun process(param: ScopeRequestChainParam) {
        val host = param.host
        if (isForbiddenStrategy(host.finAppConfig.authDescStrategy, host.finAppInfo.isOfflineApplet)) {
            val privacySetting = StoreManager.getOrCreate(host.activity.applicationContext as Application)
                .privacySettingStore
                .getPrivacySetting(host.appId)
            val notForbiddenScopes = getNotForbiddenScope(host.activity, param.scopeRequest, privacySetting)
            if (notForbiddenScopes.isEmpty()) {
                disAllowAll(param)
                return
            }
        }
        // Reached even when some scopes were marked DISALLOW; they stay in the request list.
        nextNode?.process(param)
    }
}
