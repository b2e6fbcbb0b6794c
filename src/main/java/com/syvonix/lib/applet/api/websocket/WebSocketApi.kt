/*
 * Connects applet socket calls to one WebSocketManager per host. invoke builds the manager on
 * first use and then routes each event name to a private handler. Each handler reads its JSON
 * params, checks them, calls the manager, and reports success or the manager's error text through
 * the callback. Sockets are told apart by socketId, so connect, send and close must use the same
 * id. onDestroy tears the manager down only if some event has created it.
 */
package com.syvonix.lib.applet.api.websocket

import okio.ByteString.Companion.toByteString
import android.util.Base64
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isWebSocketUrl
import com.syvonix.lib.applet.modules.ext.toNonNullList
import com.syvonix.lib.applet.modules.log.FLog
import okio.ByteString
import com.syvonix.lib.applet.utils.referer
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class WebSocketApi(private val host: Host) :
    BaseApi(host.activity) {

    /**
     * Created on the first invoke, not in the constructor, so every handler below depends on
     * invoke having run first.
     */
    private lateinit var webSocketManager: WebSocketManager

    override fun apis(): Array<String> {
        return arrayOf(
            "createSocketTask",
            "closeSocket",
            "sendSocketMessage"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke event:$event, param:$param")
        if (!this::webSocketManager.isInitialized) {
            webSocketManager = WebSocketManager(host)
        }
        when (event) {
            "createSocketTask" -> {
                createSocketTask(param, callback)
            }
            "closeSocket" -> {
                closeSocket(param, callback)
            }
            "sendSocketMessage" -> {
                sendSocketMessage(param, callback)
            }
        }
    }

    override fun onDestroy() {
        if (this::webSocketManager.isInitialized) {
            webSocketManager.destroy()
        }
    }

    private fun closeSocket(param: JSONObject, callback: ICallback) {
        val socketId = param.optString("socketId")
        var code = param.optInt("code", 1000)
        // Only 1000 or 3000..4999 pass. For example, 1001 or 5000 fail here before the manager is
        // touched, and a missing code defaults to 1000.
        if ((code != 1000) && (3000 > code || 4999 < code)) {
            fail(callback, "closeSocket:fail wcwss invalid code, the code must be either 1000, or between 3000 and 4999")
        } else {
            val reason = param.optString("reason")
            // A null result means the close was accepted; any returned text goes to the caller
            // unchanged as the failure message.
            val errMsg = webSocketManager.closeSocket(socketId, code, reason)
            if (errMsg == null) {
                // The code and reason are recorded under the same socketId, and only after a close
                // that succeeded.
                webSocketManager.putCloseBean(socketId, ClosedBean(code, reason))
                // onSuccess
                callback.onSuccess(null)
            } else {
                // onFail
                fail(callback, errMsg)
            }
        }
    }

    private fun createSocketTask(param: JSONObject, callback: ICallback) {
        val domainChecker = host.appServices().domainChecker
        // Without a domain checker no URL can be vetted, so the call fails with no message and
        // nothing is opened.
        if (domainChecker == null) {
            callback.onFail()
            return
        }
        val url = param.optString("url")
        // The URL must look like a WebSocket URL and then pass the host's socket domain check;
        // each rejection reports through illegalDomain and stops.
        if (!url.isWebSocketUrl()) {
            callback.illegalDomain(url)
            return
        }
        val checkResult = domainChecker.checkSocketUrl(url)
        if (!checkResult.isLegal()) {
            callback.illegalDomain("createSocketTask", checkResult)
            return
        }
        val socketId = param.optString("socketId")
        val header = param.optJSONObject("header") ?: JSONObject()
        val referer = host.finAppInfo.referer()
        // The Referer is added only when non-empty, and it replaces any Referer already in the
        // caller's header.
        if (referer.isNotEmpty()) {
            header.put("Referer", referer)
        }
        val protocols = param.optJSONArray("protocols")
        // Defaults to 20000 ms; a negative value is clamped to 0, so -5 becomes 0.
        val pingInterval = maxOf(param.optLong("pingInterval", TimeUnit.SECONDS.toMillis(20)), 0L)
        val optTimeout = param.optLong("timeout", TimeUnit.MINUTES.toMillis(1))
        // A zero or negative timeout falls back to 60000 ms; for example, a timeout of -5 becomes
        // 60000.
        val timeout = if (optTimeout > 0) {
            optTimeout
        } else {
            TimeUnit.MINUTES.toMillis(1)
        }

        try {
            var errMsg = webSocketManager.connect(
                socketId, url, header, protocols.toNonNullList(), timeout, pingInterval
            )
            if (errMsg == null) {
                // onSuccess
                callback.onSuccess(null)
            } else {
                // onFail
                fail(callback, errMsg)
            }
        } catch (e: Exception) {
            // An exception from connect becomes a failure carrying its message, or empty text when
            // there is none.
            fail(callback, e.message ?: "")
        }
    }

    private fun sendSocketMessage(
        param: JSONObject,
        callback: ICallback
    ) {
        var errMsg: String? = null
        val socketId = param.optString("socketId")
        val data = param.optString("data")
        val isBase64 = param.optBoolean("isBase64")

        // With isBase64 the data is decoded and sent as a binary frame of the decoded bytes;
        // otherwise the string is sent as text.
        if (isBase64) {
            val array: ByteArray = Base64.decode(data, Base64.DEFAULT)
            errMsg = webSocketManager.sendBytes(socketId, array.toByteString(0, array.size))
        } else {
            errMsg = webSocketManager.sendMessage(socketId, data)
        }

        if (errMsg == null) {
            // onSuccess
            callback.onSuccess(null)
        } else {
            // onFail
            fail(callback, errMsg)
        }
    }

    companion object {
        private const val TAG = "WebSocketModule"
    }
}
