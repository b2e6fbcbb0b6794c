/*
 * Answers checkIsOpenAccessibility with a JSON object whose open flag is true only when
 * accessibility is on, touch exploration is on and at least one spoken-feedback service is
 * enabled. Any missing piece, including an unavailable AccessibilityManager, yields false, and the
 * call still succeeds.
 */
package com.syvonix.lib.applet.api.device

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import android.content.Context
import org.json.JSONObject

internal class AccessibilityApi(context: Context) : BaseApi(context) {

    companion object {
        private const val EVENT_ON_CHECK_IS_OPEN_ACCESSIBILITY = "checkIsOpenAccessibility"
    }

    override fun apis(): Array<String> {
        return arrayOf(
            EVENT_ON_CHECK_IS_OPEN_ACCESSIBILITY
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Other events fall through without calling the callback.
        when (event) {
            EVENT_ON_CHECK_IS_OPEN_ACCESSIBILITY -> checkAccessibility(callback)
        }
    }

    private fun checkAccessibility(callback: ICallback) {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        val isEnable = accessibilityManager?.isEnabled ?: false
        val isTouchEnable = accessibilityManager?.isTouchExplorationEnabled ?: false
        // A null service list counts as empty, so isOpen is false.
        val isOpen = isEnable && isTouchEnable &&
                (!accessibilityManager?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                    .isNullOrEmpty())
        val res = JSONObject().put("open", isOpen)
        FLog.d("InnerApi", "checkIsOpenAccessibility res : $res")
        callback.onSuccess(res)
    }
}
