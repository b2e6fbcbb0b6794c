/*
 * Exposes the four TCP operations to the mini-program bridge. invoke reads socketId from the
 * parameters, dispatches by event name and answers each call through ICallback. Connection
 * outcomes and incoming data arrive separately as onTCPEvent messages sent by TcpSocketManager.
 * The manager is created on the first invoke and torn down in onDestroy, so no socket outlives
 * this API object.
 */
package com.syvonix.lib.applet.api.tcp

import android.util.Base64
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

internal class TcpApi(private val host: Host) : BaseApi(host.activity) {

    override fun apis(): Array<String> {
        return arrayOf(
            "createTCPSocket",
            "connectTCPSocket",
            "sendTCPMessage",
            "closeTCPSocket"
        )
    }

    private lateinit var tcpSocketManager: TcpSocketManager

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("TCPSocketModule", "invoke event:$event, param:$param")
        // The manager is built on first use; onDestroy checks isInitialized for the same reason,
        // since invoke may never have run.
        if (!::tcpSocketManager.isInitialized) {
            tcpSocketManager = TcpSocketManager(host)
        }
        val socketId = param.optString("socketId")
        when (event) {
            "createTCPSocket" -> {
                createSocket(socketId, callback)
            }
            "connectTCPSocket" -> {
                connectSocket(socketId, param, callback)
            }
            "sendTCPMessage" -> {
                sendMessage(socketId, param, callback)
            }
            "closeTCPSocket" -> {
                closeSocket(socketId, param, callback)
            }
        }

    }

    override fun onDestroy() {
        if (::tcpSocketManager.isInitialized) {
            tcpSocketManager.closeAll()
        }
    }

    private fun createSocket(socketId: String, callback: ICallback) {
        val errMsg = tcpSocketManager.create(socketId)
        if (errMsg == null) {
            callback.onSuccess(null)
        } else {
            callback.fail(errMsg)
        }
    }

    private fun connectSocket(socketId: String, param: JSONObject, callback: ICallback) {
        val address = param.optString("address")
        // A missing port becomes -1, which TcpSocket later rejects by its port rule through an
        // onError event.
        val port = param.optInt("port", -1)
        // The timeout is in seconds and may be fractional; zero, negative or missing values become
        // 2 seconds, and conversion to milliseconds truncates, so 1.5 becomes 1500.
        var timeout = param.optDouble("timeout", 2.00)
        if (timeout <= 0) {
            timeout = 2.0 // second
        }
        val errMsg = tcpSocketManager.connect(socketId, address, port, (timeout * 1000).toInt())
        // Success only means the id exists and connecting was queued; the result comes later as
        // onConnect or onError.
        if (errMsg == null) {
            callback.onSuccess(null)
        } else {
            callback.fail(errMsg)
        }
    }

    private fun sendMessage(socketId: String, param: JSONObject, callback: ICallback) {
        // With a null or absent message, the method answers the callback with a failure.
        if (param.isNull("message")) {
            callback.fail("message is null")
            return
        }
        val message = param.optString("message")
        // The message is Base64 text, the same encoding TcpSocket uses for received data, so raw
        // bytes round-trip in both directions.
        val data = Base64.decode(message, Base64.DEFAULT)
        // As with connect, success means the write was queued; write failures arrive as onError
        // events.
        val errMsg = tcpSocketManager.send(socketId, data)
        if (errMsg == null) {
            callback.onSuccess(null)
        } else {
            callback.fail(errMsg)
        }
    }

    private fun closeSocket(socketId: String, param: JSONObject, callback: ICallback) {
        // Success reflects only that the id exists; TcpSocket.close reports a never-connected
        // socket through an onError event with code -1.
        val errMsg = tcpSocketManager.close(socketId)
        if (errMsg == null) {
            callback.onSuccess(null)
        } else {
            callback.fail(errMsg)
        }
    }

    companion object

}
