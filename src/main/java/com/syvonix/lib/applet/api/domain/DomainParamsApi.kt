/*
 * Answers "getNonBusinessDomainHtmlParams" with a JSON object of appName, appAvatar and url, built
 * from the host's applet info and the applet context's domain checker.
 */
package com.syvonix.lib.applet.api.domain

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONException
import org.json.JSONObject

class DomainParamsApi(context: Context, private val host: Host): BaseApi(context) {
    override fun apis(): Array<String> {
        return arrayOf("getNonBusinessDomainHtmlParams")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "getNonBusinessDomainHtmlParams" -> {
                respondWithDomainParams(callback)
            }
        }
    }

    private fun respondWithDomainParams(callback: ICallback) {
        try {
            val data = JSONObject()
            val info = host.finAppInfo
            // A null or blank title falls back to appId, so a title of "  " yields the app id as
            // appName.
            val name = info.appTitle.let {
                if (it.isNullOrBlank()) {
                    info.appId
                } else {
                    it
                }
            }
            data.put("appName", name)
            data.put("appAvatar", info.appAvatar)
            // With no domain checker the value is null, and org.json's put with a null value
            // removes the key, so "url" is then absent from the response rather than present as
            // null.
            data.put("url", host.appletContext().domainChecker?.let {
                it.getUrlByType("business")
            })
            callback.onSuccess(data)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onFail()
        }
    }
}
