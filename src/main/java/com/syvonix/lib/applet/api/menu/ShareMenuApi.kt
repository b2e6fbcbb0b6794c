/*
 * Handles the showShareMenu and hideShareMenu calls by toggling the current page's
 * showForwardMenuByAppletApi flag. Both read an optional "menus" array and keep only the two known
 * entries. Only shareAppMessage or shareTimeline affect the flag. Other event names reach invoke
 * and fall through the when without any callback.
 */
package com.syvonix.lib.applet.api.menu

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isEmpty
import org.json.JSONObject

class ShareMenuApi(
    private val host: Host
) : BaseApi(host.activity) {

    override fun apis(): Array<String> = arrayOf(
        "showShareMenu",
        "hideShareMenu"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "showShareMenu" -> showShareMenu(param, callback)
            "hideShareMenu" -> hideShareMenu(param, callback)
        }
    }

    /**
     * Starts from both entries so an empty param, a missing "menus" or an empty array hides the
     * forward menu.
     */
    private fun hideShareMenu(param: JSONObject, callback: ICallback) {
        val revert = arrayListOf(
            "shareAppMessage",
            "shareTimeline"
        )
        if (!param.isEmpty()) {
            val menus = param.optJSONArray("menus")
            if (menus != null) {
                val size = menus.length()
                if (size > 0) {
                    // A non-empty array replaces the defaults; unknown names are dropped, so
                    // ["foo"] leaves the list empty for the check below.
                    revert.clear()
                    for (i in 0 until size) {
                        when (val menu = menus.optString(i)) {
                            "shareAppMessage",
                            "shareTimeline" -> revert.add(menu)
                        }
                    }
                }
            }
        }
        // An empty list after filtering falls back to both entries, so ["foo"] still hides the
        // menu.
        if (!revert.contains("shareAppMessage")
            && !revert.contains("shareTimeline")) {
            revert.add("shareAppMessage")
            revert.add("shareTimeline")
        }
        // Only shareAppMessage clears the flag: ["shareTimeline"] alone leaves it as it was, but
        // still reports success.
        if (revert.contains("shareAppMessage")) {
            host.currentPage()?.pageCore?.showForwardMenuByAppletApi = false
        }
        callback.onSuccess(null)
    }

    private fun showShareMenu(param: JSONObject, callback: ICallback) {
        // Defaults to shareAppMessage when no usable "menus" array is given, so the menu is shown.
        val set = arrayListOf("shareAppMessage")
        if (!param.isEmpty()) {
            val menus = param.optJSONArray("menus")
            if (menus != null) {
                val size = menus.length()
                if (size > 0) {
                    // Unlike hide, there is no fallback here: an array holding only unknown names
                    // leaves the list empty and the flag unchanged.
                    set.clear()
                    for (i in 0 until size) {
                        when (val menu = menus.optString(i)) {
                            "shareAppMessage",
                            "shareTimeline" -> set.add(menu)
                        }
                    }
                }
            }
        }
        if (set.contains("shareAppMessage")
            || set.contains("shareTimeline")) {
            host.currentPage()?.pageCore?.showForwardMenuByAppletApi = true
        }
        callback.onSuccess(null)
    }

    companion object {
    }

}
