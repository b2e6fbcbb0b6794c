/*
 * Keeps the TcpSocket instances of one host, keyed by socketId, and runs connect and send on a
 * shared thread pool. Every socket callback is forwarded to the JavaScript service as an
 * onTCPEvent message. Public methods return null on success or an error text, so only the id
 * lookup is answered at once. Connection results and data arrive later as events.
 */
package com.syvonix.lib.applet.api.tcp

import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class TcpSocketManager(private val host: Host) : TcpSocket.TcpSocketCallback {

    /**
     * Searched linearly by socketId; create refuses duplicate ids, so find matches at most one
     * entry.
     */
    private val tcpSockets: MutableList<TcpSocket> by lazy { mutableListOf<TcpSocket>() }

    fun create(socketId: String): String? {
        return if (tcpSockets.find { it.socketId == socketId } == null) {
            tcpSockets.add(TcpSocket(socketId, this@TcpSocketManager))
            null
        } else {
            "TCP Socket with socketId $socketId already exist"
        }
    }

    fun connect(socketId: String, address: String, port: Int, timeout: Int): String? {
        val socket = tcpSockets.find { it.socketId == socketId }
        if (socket != null) {
            // connect blocks for the whole connection, so each open socket occupies one pool
            // thread; a cached pool starts a new thread whenever none is idle.
            executorService.execute { socket.connect(address, port, timeout) }
            return null
        } else {
            return socketNotFound(socketId)
        }
    }

    fun send(socketId: String, data: ByteArray): String? {
        val socket = tcpSockets.find { it.socketId == socketId }
        if (socket != null) {
            executorService.execute { socket.send(data) }
            return null
        } else {
            return socketNotFound(socketId)
        }
    }

    fun close(socketId: String): String? {
        val socket = tcpSockets.find { it.socketId == socketId }
        if (socket != null) {
            // Runs on the caller's thread; closing the socket makes the blocked read in the pool
            // thread throw, which ends that loop.
            socket.close()
            return null
        } else {
            return socketNotFound(socketId)
        }
    }

    override fun onConnect(socketId: String) {
        host.sendToServiceJSBridge("onTCPEvent",
            JSONObject().put("type", "onConnect").put("socketId", socketId).toString(), 0)
    }

    /**
     * A null message becomes an empty string, so errMsg is always present in the payload.
     */
    override fun onError(socketId: String, errMsg: String?, errCode: Int) {
        host.sendToServiceJSBridge("onTCPEvent",
            JSONObject().put("type", "onError")
                .put("socketId", socketId)
                .put("payload", JSONObject()
                    .put("errMsg", errMsg ?: "")
                    .put("errCode", errCode)
                )
                .toString(), 0)
    }

    override fun onMessage(socketId: String, info: JSONObject) {
        host.sendToServiceJSBridge("onTCPEvent",
            JSONObject().put("type", "onMessage").put("socketId", socketId).put("payload", info).toString(), 0)
    }

    override fun onClose(socketId: String) {
        host.sendToServiceJSBridge("onTCPEvent",
            JSONObject().put("type", "onClose").put("socketId", socketId).toString(), 0)
    }

    private fun socketNotFound(socketId: String): String {
        return "TCP Socket with socketId $socketId does not exist"
    }

    fun closeAll() {
        // Clearing the list lets the same ids be created again after teardown.
        tcpSockets.forEach { it.closeSocket() }
        tcpSockets.clear()
    }

    companion object {
        /**
         * Lives in the companion object, so one pool is shared by every manager in the process; it
         * is created on the first connect or send.
         */
        private val executorService: ExecutorService by lazy { Executors.newCachedThreadPool() }
    }

}
