/*
 * Keeps one WebSocketClient per socketId and acts as their shared callback, turning socket events
 * into JSON messages sent through the host to the service JS bridge. Callers address sockets by
 * socketId, and connect, closeSocket, sendMessage and sendBytes return null on success or an error
 * string. A ClosedBean stored with putCloseBean replaces the code and reason of the next close
 * report and mutes error reports; it is removed when the socket finishes. destroy closes every
 * client with code 1000 and clears both collections.
 */
package com.syvonix.lib.applet.api.websocket

import okio.ByteString
import com.syvonix.lib.applet.main.host.Host

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

class WebSocketManager(
    private val host: Host
) : WebSocketClient.WebSocketCallback {

    /**
     * A plain list, unlike closeBeans; each lookup is a linear search by socketId.
     */
    private val webSocketClients by lazy { mutableListOf<WebSocketClient>() }
    private var closeBeans = ConcurrentHashMap<String, ClosedBean>()

    fun putCloseBean(socketId: String, closedBean: ClosedBean) {
        closeBeans[socketId] = closedBean
    }

    /**
     * The default of 1000 and an empty reason applies only when no entry exists, and onSocketClose
     * checks hasCloseBean first.
     */
    private fun getCloseBean(socketId: String) = closeBeans[socketId] ?: ClosedBean(1000, "")

    private fun hasCloseBean(socketId: String) = closeBeans.containsKey(socketId)

    private fun removeCloseBean(socketId: String) {
        closeBeans.remove(socketId)
    }

    fun closeSocket(socketId: String, code: Int, reason: String?): String? {
        val webSocketClient = webSocketClients.find {
            it.socketId == socketId
        }
        return if (webSocketClient != null) {
            // Removed before closing, so later sends for this id report that it does not exist
            // even while the close handshake runs.
            webSocketClients.remove(webSocketClient)
            val success = webSocketClient.close(code, reason)
            if (!success) "failed to close" else null
        } else {
            "WebSocket with socketId $socketId does not exist"
        }
    }

    fun sendMessage(socketId: String, data: String): String? {
        val webSocketClient = webSocketClients.find {
            it.socketId == socketId
        }
        return if (webSocketClient != null) {
            val success = webSocketClient.send(data)
            if (!success) "failed to send" else null
        } else {
            "WebSocket with socketId $socketId does not exist"
        }
    }

    fun sendBytes(socketId: String, data: ByteString): String? {
        val webSocketClient = webSocketClients.find {
            it.socketId == socketId
        }
        return if (webSocketClient != null) {
            val success = webSocketClient.sendBytes(data)
            if (!success) "failed to send" else null
        } else {
            "WebSocket with socketId $socketId does not exist"
        }
    }

    fun connect(
        socketId: String,
        url: String,
        header: JSONObject?,
        protocols: List<String>?,
        timeout: Long,
        pingInterval: Long
    ): String? {
        var webSocketClient = webSocketClients.find {
            it.socketId == socketId
        }
        if (webSocketClient == null) {
            webSocketClient = WebSocketClient(host, socketId, this)
        } else {
            webSocketClients.remove(webSocketClient)
            webSocketClient.close(1000, "close last webSocket(socketId=$socketId) when createSocketTask")
        }
        val err = webSocketClient.connect(url, header, protocols, timeout, pingInterval)
        // Never taken with the shown WebSocketClient, whose connect always returns null.
        if (err != null) {
            return err
        }
        webSocketClients.add(webSocketClient)
        return null
    }

    override fun onSocketOpen(socketId: String, header: JSONObject) {
        JSONObject().also {
            it.put("socketId", socketId)
            it.put("header", header)
        }.also {
            host.sendToServiceJSBridge("onSocketOpen", it.toString());
        }
    }

    override fun onSocketClose(socketId: String, code: Int, reason: String?) {
        var codeToBeSend = code
        var reasonToBeSend = reason
        // A stored ClosedBean overrides both values; for example, after putCloseBean(id,
        // ClosedBean(4000, "bye")), an abnormal 1006 close is reported as 4000 "bye".
        if (hasCloseBean(socketId)) {
            val closeBean = getCloseBean(socketId)
            codeToBeSend = closeBean.code
            reasonToBeSend = closeBean.reason
        }
        JSONObject().also {
            it.put("socketId", socketId)
            it.put("code", codeToBeSend)
            it.put("reason", reasonToBeSend)
        }.also {
            host.sendToServiceJSBridge("onSocketClose", it.toString())
        }
    }

    override fun onSocketError(socketId: String, errCode: Int, errMsg: String) {
        // Reported only when no ClosedBean is stored for this socket.
        JSONObject().put("socketId", socketId).put("errCode", errCode).put("errMsg", errMsg)
            .also { if (!hasCloseBean(socketId)) host.sendToServiceJSBridge("onSocketError", it.toString()) }
    }

    override fun onSocketFinished(socketId: String) {
        // Removal is posted to the UI thread, so it runs after the close report has already been
        // sent.
        host.activity.runOnUiThread {
            removeCloseBean(socketId)
        }
    }

    override fun onSocketMessage(socketId: String, data: String) {
        JSONObject().also {
            it.put("socketId", socketId)
            it.put("data", data)
        }.also {
            host.sendToServiceJSBridge("onSocketMessage", it.toString())
        }
    }

    override fun onSocketMessageBytes(socketId: String, data: ByteString) {
        JSONObject().also {
            it.put("socketId", socketId)
            // Binary frames go out under the same event name as text, base64-encoded and flagged
            // with isBase64.
            it.put("data", data.base64())
            it.put("isBase64", true)
        }.also {
            host.sendToServiceJSBridge("onSocketMessage", it.toString())
        }
    }

    fun destroy() {
        // Closes with 1000 but does not wait, so events that arrive later are still forwarded.
        webSocketClients.forEach {
            it.close(1000, "applet destroy")
        }
        webSocketClients.clear()
        closeBeans.clear()
    }

}
