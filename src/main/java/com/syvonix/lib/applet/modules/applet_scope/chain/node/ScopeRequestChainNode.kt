/*
 * Chain step that asks the user for each remaining scope through one dialog at a time, in request
 * order. All dialog callbacks share one iterator: an allow advances it and pre-requests the next
 * scope before showing it, the last allow finishes with param.allow (false when an earlier step
 * folded in a denial), and any disallow or refused pre-request finishes with false via
 * callbackOrNext.
 */
package com.syvonix.lib.applet.modules.applet_scope.chain.node

import com.syvonix.lib.applet.modules.applet_scope.AppletScopeDialogHelper
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainParam
import com.syvonix.lib.applet.modules.applet_scope.chain.ScopeRequestChainResult

class ScopeRequestChainNode : AbsScopeChainNode() {

    companion object {
        private const val TAG = "ScopeRequestChainNode"
    }

    /**
     * Only gates the pre-request before the first dialog; later dialogs are always pre-requested.
     */
    var enablePreRequest = true

    override fun process(param: ScopeRequestChainParam) {
        // 创建弹窗
        val dialogs = arrayListOf<AppletScopeDialogHelper>()
        dialogs.addAll(param.scopeRequest.requestScopeList.map {
            AppletScopeDialogHelper(param.host, param.scopeManager, it, null)
        })
        val iterator = dialogs.iterator()
        // Callbacks must be attached before the first dialog is shown, since its answer drives the
        // iterator.
        dialogs.forEach { setScopeDialogCallback(param, it, iterator) }
        // 第一个弹窗
        val firstDialog = iterator.next()

        if (!enablePreRequest) {
            firstDialog.show()
            return
        }

        // 预请求
        param.scopeManager.preRequestAuth(arrayOf(firstDialog.getScopeString())) { allow ->
            if (allow) {
                firstDialog.show()
            } else {
                val result = ScopeRequestChainResult()
                result.allow = false
                callbackOrNext(param, result)
            }
        }
    }

    private fun setScopeDialogCallback(
        param: ScopeRequestChainParam,
        dialog: AppletScopeDialogHelper,
        iterator: MutableIterator<AppletScopeDialogHelper>
    ) {
        dialog.requestCallback = object : AppletScopeDialogHelper.RequestCallback {
            override fun allow() {
                if (iterator.hasNext()) {
                    val nextDialog = iterator.next()
                    param.scopeManager.preRequestAuth(arrayOf(nextDialog.getScopeString())) { allow ->
                        if (allow) {
                            nextDialog.show()
                        } else {
                            val result = ScopeRequestChainResult()
                            result.allow = false
                            callbackOrNext(param, result)
                        }
                    }
                } else {
                    val result = ScopeRequestChainResult()
                    result.allow = param.allow
                    callbackOrNext(param, result)
                }
            }

            override fun disallow() {
                val result = ScopeRequestChainResult()
                result.allow = false
                callbackOrNext(param, result)
            }
        }
    }

}
