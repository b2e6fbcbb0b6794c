/*
 * Exposes two favorites-list events to the applet bridge. invoke routes each event name to a list
 * query or a delete-by-id. Each of these forwards to the shared AppletFavoriteManager instance
 * along with the host. The manager's success and failure callbacks are turned into apiOk or
 * apiFail responses on the caller's ICallback. apis() advertises the same two names that invoke
 * matches, and any other event gets no callback at all.
 */
package com.syvonix.lib.applet.api.applet

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.favorite.AppletFavoriteManager
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.getGSon
import org.json.JSONObject

class FavoriteApi(
    private val host: Host
) : BaseApi(host.activity) {

    companion object {
        private const val EVENT_FAVORITE_APPLET_DELETE = "favoriteAppletDelete"
        private const val EVENT_FAVORITE_APPLET_GET_LIST = "favoriteAppletGetList"
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            EVENT_FAVORITE_APPLET_DELETE -> deleteFavorite(event, param, callback)
            EVENT_FAVORITE_APPLET_GET_LIST -> getFavoriteList(event, param, callback)
        }
    }

    override fun apis(): Array<String> {
        return arrayOf(
            EVENT_FAVORITE_APPLET_GET_LIST,
            EVENT_FAVORITE_APPLET_DELETE
        )
    }

    private fun getFavoriteList(event: String, param: JSONObject, callback: ICallback) {
        // pageNo and pageSize stay null when their key is absent, so the manager gets null instead
        // of optInt's default of 0; a key that is present but not numeric still becomes 0.
        val pageNo = if (param.has("pageNo")) param.optInt("pageNo") else null
        val pageSize = if (param.has("pageSize")) param.optInt("pageSize") else null
        AppletFavoriteManager.getInstanceLazy().getFavoriteList(
            host,
            pageNo,
            pageSize,
            onSuccess = {
                if (it == null) {
                    // A null result is reported as a failure, the same as the manager's own
                    // onFail.
                    callback.onFail(apiFail(event))
                } else {
                    val resp = apiOk(event).apply {
                        // The result goes through Gson and is parsed back with the JSONObject
                        // constructor, so it must serialize to a JSON object; an array or
                        // primitive would throw inside this callback.
                        put("data", JSONObject(getGSon().toJson(it)))
                    }
                    callback.onSuccess(resp)
                }
            },
            onError = {
                callback.onFail(apiFail(event))
            }
        )
    }

    private fun deleteFavorite(event: String, param: JSONObject, callback: ICallback) {
        // A missing appId becomes an empty string and is passed on as-is.
        val appId = param.optString("appId")
        AppletFavoriteManager.getInstanceLazy().removeFavoriteById(
            appId,
            host,
            onSuccess = {
                callback.onSuccess(apiOk(event))
            },
            onError = {
                callback.onFail(apiFail(event))
            }
        )
    }

}
