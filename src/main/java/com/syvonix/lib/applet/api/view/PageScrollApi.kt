/*
 * Handles pageScrollTo by animating the current page to a vertical offset over a duration,
 * optionally aimed at a scroll id. The offset is given in dp and converted with the context's dip
 * helper.
 */
package com.syvonix.lib.applet.api.view

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.modules.ext.isFalse
import org.json.JSONObject

internal class PageScrollApi(private val host: Host) : BaseApi(host.activity) {

    override fun apis() = arrayOf("pageScrollTo")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "pageScrollTo" -> {
                scrollPage(param, callback)
            }
        }
    }

    private fun scrollPage(param: JSONObject, callback: ICallback) {
        // An empty parameter object fails at once; any non-empty object goes on, with missing keys
        // defaulting to 0 or an empty string.
        if (param.length() < 1) {
            callback.onFail()
            return
        }

        val page = host.currentPage()
        // Both the scroll and the success callback depend on isFalse of the page flag result,
        // which is null when there is no current page.
        if (page?.isPageFlagSet().isFalse()) {
            val scrollTop = context.dip(param.optInt("scrollTop"))
            val duration = param.optInt("duration")
            val scrollId = param.optString("scrollId")
            page?.animateScrollTo(scrollTop, duration, scrollId)
            callback.onSuccess(null)
        }
    }
}
