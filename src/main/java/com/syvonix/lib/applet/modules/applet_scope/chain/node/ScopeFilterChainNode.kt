/*
 * Chain step that drops requested scopes already settled by stored authorization records, folding
 * their recorded outcome into param.allow. It ends the chain with param.allow when nothing is
 * left, or rewrites the shared request list to the survivors and passes on; requests marked
 * alwaysRequest with no once-only names skip filtering.
 */
package com.syvonix.lib.applet.modules.applet_scope.chain.node

import android.app.Application

import com.syvonix.lib.applet.store.StoreManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainParam
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainResult

class ScopeFilterChainNode : AbsScopeChainNode() {

    companion object {
        private const val TAG = "ScopeFilterChainNode"

        private fun getPrivacyRequestScopeStatus(param: ScopeRequestChainParam): PrivacyRequestScopeStatus {
            val host = param.host
            val privacySetting = StoreManager.getOrCreate(host.activity.applicationContext as Application)
                .privacySettingStore
                .getPrivacySetting(host.appId)
            return param.scopeManager.getPrivacyRequestScopeStatus(param.scopeRequest, privacySetting)
        }
    }

    override fun process(param: ScopeRequestChainParam) {
        val (
            requestOnceScopeNames,
            alwaysRequestScopeNames,
        ) = getPrivacyRequestScopeStatus(param)
        val scopeRequest = param.scopeRequest
        if (scopeRequest.alwaysRequest && requestOnceScopeNames.isEmpty()) {
            nextNode?.process(param)
            return
        }
        val appletScopeList = param.scopeManager.getAppletScopeList(false)
        val combineLocationScopeStatus = AppletScopeBean.getCombineLocationScopeStatus(appletScopeList)
        // Filtering a copy avoids editing the list being iterated; the original is replaced only
        // if something survives.
        val requestScopeList = scopeRequest.requestScopeList.toMutableList()
        val iterator = requestScopeList.listIterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            // 查找该scope已有的授权记录
            val authScope = appletScopeList.find { it.scope == request.scope }
            // With a record: every-time scopes stay; once-only scopes, and those outside the
            // default every-time names, are removed with their isAllow ANDed in. E.g. request [A,
            // B], A recorded allowed and once-only, B unrecorded and not location: list becomes
            // [B], allow stays true.
            if (authScope != null) {
                if (alwaysRequestScopeNames.contains(request.scope)) {
                    // 每次都需申请的scope，保留
                } else if (requestOnceScopeNames.contains(request.scope)) {
                    param.allow = param.allow && authScope.isAllow
                    iterator.remove()
                } else if (!ScopeRequest.defaultAlwaysRequestScopeNames.contains(request.scope)) {
                    // 非alwaysRequest中的scope
                    param.allow = param.allow && authScope.isAllow
                    iterator.remove()
                }
            } else if (request.isLocationScope && combineLocationScopeStatus.isAtLeastAllowWhenUsing
                && !alwaysRequestScopeNames.contains(request.scope)
            ) {
                // 如果已授权定位，但普通申请到了定位，将此定位从请求scope中剔除
                iterator.remove()
            }
        }

        // An unrecorded location scope is also dropped once combined location status is at least
        // allow-when-using, without touching allow; if everything was dropped the chain ends here.
        if (requestScopeList.isEmpty()) {
            val result = ScopeRequestChainResult()
            result.allow = param.allow
            param.chainCallback?.onRequestDone(result)
        } else {
            scopeRequest.requestScopeList.clear()
            scopeRequest.requestScopeList.addAll(requestScopeList)
            nextNode?.process(param)
        }
    }
}
