/*
 * Keeps an in-memory cache of whether a user has favorited an applet and keeps it in step with the
 * store server through asynchronous REST calls. Every network method first checks the host's store
 * config and user id, then sends the user id either plain or encoded depending on the config's
 * encryptUserId flag. The sync, add and remove callbacks each replace the single cached entry for
 * a (userId, appId) pair. isFavorite only reads that cache, so it returns null until one of those
 * calls has succeeded for the pair. getFavoriteList goes straight to the server and never touches
 * the cache.
 */
package com.syvonix.lib.applet.favorite

import com.syvonix.lib.applet.favorite2.AppletFavoriteBean
import retrofit2.Call as RestCall
import retrofit2.Callback as RestCallback
import retrofit2.Response as RestResponse
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.http.ApiClientFactory
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.utils.CryptoHelper
import java.util.Vector

/**
 * The constructor is private, so the only instance is the one the companion object creates lazily.
 */
class AppletFavoriteManager private constructor() {

    companion object {
        val instance by lazy { AppletFavoriteManager() }

        /** The one favorites manager (made on first use). */
        @JvmStatic
        fun getInstanceLazy(): AppletFavoriteManager = instance
    }

    /**
     * Each Vector call is synchronized on its own, so the response callbacks and isFavorite share
     * this list through single calls. Each write removes the pair's old entry before adding, which
     * keeps at most one bean per (userId, appId).
     */
    private val favorites = Vector<AppletFavoriteBean>()

    /**
     * Queries the server for the host applet's current favorite state and caches it. The method
     * returns at once without any callback, and the cache changes only later, when a successful
     * response carries data.
     */
    fun syncFavoriteState(host: Host): Unit = with(host) {
        if (finAppInfo.finStoreConfig.isOffline) {
            return
        }
        // Only applets whose appType is "release" are synced. Other app types, and hosts that hide
        // the favorite menu, leave the cache empty, so isFavorite stays null for them.
        if (finAppInfo.appType != "release") return
        if (finAppConfig.uiConfig.isHideFavoriteMenu) return

        // A missing user id becomes "", which the emptiness check below treats the same as no
        // user, so no request is sent.
        val userId = finAppConfig.userId ?: ""
        val appId = appId
        if (userId.isEmpty() || appId.isEmpty()) {
            return
        }
        val storeConfig = finAppInfo.finStoreConfig
        val storeConfigJson = gSon.toJson(storeConfig)
        val encryptUserId = storeConfig.encryptUserId
        // Exactly one of the two parameters is non-null. With encryptUserId true, only the
        // encodeContentBySM result is sent. With it false, only the plain id is sent.
        val userIdParam = if (encryptUserId) null else userId
        val encryptUserIdParam = if (encryptUserId) CryptoHelper.instance.encodeContentBySM(userId) else null
        ApiClientFactory
            .get()
            .getFavoriteState(storeConfigJson, appId, userIdParam, encryptUserIdParam)
            .enqueue(object : RestCallback<ApiResponse<AppletFavoriteStateResp>> {
                // A network failure is only logged. Any previously cached state for the pair stays
                // as it was.
                override fun onFailure(call: RestCall<ApiResponse<AppletFavoriteStateResp>>, throwable: Throwable) {
                    FLog.d("RestUtil", "request onFailure:" + throwable.localizedMessage)
                    throwable.localizedMessage
                }

                override fun onResponse(call: RestCall<ApiResponse<AppletFavoriteStateResp>>, response: RestResponse<ApiResponse<AppletFavoriteStateResp>>) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        val data = body?.data
                        // A successful response with null data leaves the cache untouched.
                        if (data != null) {
                            val favorite = AppletFavoriteBean(userId, appId, data.isFavorite)
                            // Replacing the entry means a later sync overwrites an earlier add or
                            // remove for the same pair.
                            findFavorite(userId, appId)?.let {
                                favorites.remove(it)
                            }
                            favorites.add(favorite)
                        }

                    } else {
                        FLog.d("RestUtil", "response is not successful:" + response)
                        val error = ApiError.convert<ApiResponse<AppletFavoriteStateResp>>(response)
                        // Uses the server's errorMsg unless it is blank, in which case the body
                        // error text is used instead.
                        val errMsg = error.errorMsg.run { if (isBlank()) error.bodyError else this }
                        val throwable: Throwable = Throwable(errMsg)
                        throwable.localizedMessage
                    }
                }
            })
    }

    /**
     * Marks the host applet as favorited on the server. Exactly one of onSuccess or onError is
     * called. Every early return calls onError, so callers always get an answer.
     */
    fun addFavorite(
        host: Host,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ): Unit = with(host) {
        if (finAppInfo.finStoreConfig.isOffline) {
            onError()
            return
        }
        if (finAppInfo.appType != "release") { //是否是正式版
            onError()
            return
        }

        val userId = finAppConfig.userId ?: ""
        val appId = appId
        if (userId.isEmpty() || appId.isEmpty()) {
            onError()
            return
        }

        val storeConfig = finAppInfo.finStoreConfig
        val encryptUserId = storeConfig.encryptUserId
        val encryptUserIdParam = if (encryptUserId) CryptoHelper.instance.encodeContentBySM(userId) else null
        val userIdParam = if (encryptUserId) null else userId
        val storeConfigJson = gSon.toJson(storeConfig)
        // The request body carries the same appId and the same one-of-two user id fields as the
        // sync query.
        val bodyParam = AppletFavoriteStateChangeReq(appId, userIdParam, encryptUserIdParam)
        ApiClientFactory.get().addFavorite(storeConfigJson, bodyParam)
            .enqueue(object : RestCallback<ApiResponse<AppletFavoriteStateChangeResp>> {
                override fun onResponse(
                    call: RestCall<ApiResponse<AppletFavoriteStateChangeResp>>,
                    response: RestResponse<ApiResponse<AppletFavoriteStateChangeResp>>
                ) {

                    // Any successful HTTP response caches the state as true without reading the
                    // response body.
                    if (response.isSuccessful) {
                        val body = response.body()
                        val favorite = AppletFavoriteBean(userId, appId, true)

                        findFavorite(userId, appId)?.let {
                            favorites.remove(it)
                        }
                        favorites.add(favorite)

                        onSuccess()
                    } else {
                        FLog.d("RestUtil", "response is not successful:" + response)
                        val error =
                            ApiError.convert<ApiResponse<AppletFavoriteStateChangeResp>>(response)
                        val errMsg = error.errorMsg.run { if (isBlank()) error.bodyError else this }
                        val throwable: Throwable = Throwable(errMsg)
                        // On a non-success response the cache is left as it was, so isFavorite
                        // keeps reporting the earlier state.
                        onError()
                        throwable.localizedMessage
                    }
                }

                override fun onFailure(
                    call: RestCall<ApiResponse<AppletFavoriteStateChangeResp>>,
                    throwable: Throwable
                ) {
                    // A transport failure is logged, reported through onError, and leaves the
                    // cache as it was.
                    FLog.d("RestUtil", "request onFailure:" + throwable.localizedMessage)
                    onError()
                    throwable.localizedMessage
                }
            })
    }

    /**
     * Has three outcomes: true or false once a sync, add or remove has succeeded for the pair, and
     * null when nothing is cached or either argument is null. For example, after addFavorite then
     * removeFavorite for user "u1" and applet "a1", isFavorite("u1", "a1") is false and
     * isFavorite("u1", "a2") is null.
     */
    fun isFavorite(userId: String?, appId: String?): Boolean? {
        return findFavorite(userId, appId)?.state
    }

    /**
     * Removes the host's own applet by passing host.appId to removeFavoriteById.
     */
    fun removeFavorite(
        host: Host,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        val appId = host.appId
        removeFavoriteById(appId, host, onSuccess, onError)
    }


    /**
     * Un-favorites any applet id for the host's user, with the same offline, release-type and user
     * checks as addFavorite. The release check reads the host's appType, not the target applet's.
     */
    fun removeFavoriteById(
        appletId: String,
        host: Host,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ): Unit = with(host) {
        if (finAppInfo.finStoreConfig.isOffline) {
            onError()
            return
        }
        if (finAppInfo.appType != "release") { //是否是正式版
            onError()
            return
        }

        val userId = finAppConfig.userId ?: ""
        // The cache key uses the given applet id rather than host.appId, so removing another
        // applet updates that applet's entry.
        val appId = appletId
        if (userId.isEmpty() || appId.isEmpty()) {
            onError()
            return
        }

        val storeConfig = finAppInfo.finStoreConfig
        val storeConfigJson = gSon.toJson(storeConfig)
        val encryptUserId = storeConfig.encryptUserId
        val userIdParam = if (encryptUserId) null else userId
        val encryptUserIdParam = if (encryptUserId) CryptoHelper.instance.encodeContentBySM(userId) else null
        val bodyParam = AppletFavoriteStateChangeReq(appId, userIdParam, encryptUserIdParam)
        ApiClientFactory.get().removeFavorite(storeConfigJson, bodyParam)
            .enqueue(object : RestCallback<ApiResponse<AppletFavoriteStateChangeResp>> {
                override fun onResponse(
                    call: RestCall<ApiResponse<AppletFavoriteStateChangeResp>>,
                    response: RestResponse<ApiResponse<AppletFavoriteStateChangeResp>>
                ) {

                    if (response.isSuccessful) {
                        val body = response.body()
                        // A success stores an explicit false entry instead of dropping the pair,
                        // so isFavorite then returns false, not null.
                        val favorite = AppletFavoriteBean(userId, appId, false)
                        findFavorite(userId, appId)?.let {
                            favorites.remove(it)
                        }
                        favorites.add(favorite)

                        onSuccess()
                    } else {
                        FLog.d("RestUtil", "response is not successful:" + response)
                        val error =
                            ApiError.convert<ApiResponse<AppletFavoriteStateChangeResp>>(response)
                        val errMsg = error.errorMsg.run { if (isBlank()) error.bodyError else this }
                        val throwable = Throwable(errMsg)
                        onError()
                        throwable.localizedMessage
                    }
                }

                override fun onFailure(
                    call: RestCall<ApiResponse<AppletFavoriteStateChangeResp>>,
                    throwable: Throwable
                ) {
                    FLog.d("RestUtil", "request onFailure:" + throwable.localizedMessage)
                    onError()
                    throwable.localizedMessage
                }
            })
    }


    /**
     * Returns null for a null argument without searching. Otherwise it returns the first bean that
     * matches both ids.
     */
    private fun findFavorite(userId: String?, appId: String?): AppletFavoriteBean? {
        if (userId == null || appId == null) return null
        return favorites.find { it.userId == userId && it.appId == appId }
    }

    /**
     * Fetches one page of the user's favorited applets. Unlike the other calls, it skips the
     * offline and release-type checks and requires only a non-empty user id. The page and pageSize
     * values are passed through unchanged and may be null.
     */
    fun getFavoriteList(
        host: Host,
        page: Int?,
        pageSize: Int?,
        onSuccess: (FavoriteAppletListResp?) -> Unit,
        onError: () -> Unit
    ) {
        val userId = host.finAppConfig.userId ?: ""
        if (userId.isEmpty()) {
            onError()
            return
        }

        val storeConfig = host.finAppInfo.finStoreConfig
        val storeConfigJson = gSon.toJson(storeConfig)
        val encryptUserId = storeConfig.encryptUserId
        // This is the same user id encoding choice as the other requests, made from the host's own
        // store config.
        val encryptUserIdParam = if (encryptUserId) CryptoHelper.instance.encodeContentBySM(userId) else null
        val userIdParam = if (encryptUserId) null else userId
        ApiClientFactory.get()
            .getFavoriteList(storeConfigJson, userIdParam, encryptUserIdParam, page, pageSize)
            .enqueue(object : RestCallback<ApiResponse<FavoriteAppletListResp>?> {
                override fun onFailure(
                    call: RestCall<ApiResponse<FavoriteAppletListResp>?>,
                    t: Throwable
                ) {
                    FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                    t.localizedMessage
                    onError()
                }

                override fun onResponse(
                    call: RestCall<ApiResponse<FavoriteAppletListResp>?>,
                    response: RestResponse<ApiResponse<FavoriteAppletListResp>?>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // The server's data field is handed over as is, so onSuccess may receive
                        // null even on a successful response.
                        onSuccess(body?.data)
                    } else {
                        FLog.d("RestUtil", "response is not successful:" + response)
                        val error =
                            ApiError.convert<ApiResponse<FavoriteAppletListResp>?>(response)
                        val errMsg = error.errorMsg.run { if (isBlank()) error.bodyError else this }
                        val throwable = Throwable(errMsg)
                        throwable.localizedMessage
                        // Both failure paths end in onError with no argument, so callers cannot
                        // tell a transport error from a server rejection.
                        onError()
                    }
                }
            })
    }

}
