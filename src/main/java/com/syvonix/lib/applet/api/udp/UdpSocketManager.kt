/*
 * Keeps the UdpSocket objects created for one Host and finds them by socketId for bind, send and
 * close. It also serves as their Callback, turning errors and received datagrams into JSON events
 * on the service JS bridge. create must come first for a given id, and any other call on an
 * unknown id returns a not-found result.
 */
package com.syvonix.lib.applet.api.udp

import com.syvonix.lib.applet.main.host.Host

import org.json.JSONObject

/**
 * @Description: 小程序UDP管理类
 */
class UdpSocketManager(private val host: Host) : UdpSocket.Callback {

    /**
     * Plain list searched in order; create refuses duplicate ids, so find returns at most one
     * match.
     */
    private val udpSockets: MutableList<UdpSocket> by lazy { mutableListOf<UdpSocket>() }

    fun bind(socketId: String, port: Int?): Pair<Int?, String?> {
        udpSockets.find { it.socketId == socketId }?.let {
            return it.bind(port)
        }
        return null to getSocketNotFoundMessage(socketId)
    }

    fun create(socketId: String): Boolean {
        udpSockets.find { it.socketId == socketId } ?: run {
            udpSockets.add(UdpSocket(socketId, this))
            return true
        }
        return false
    }

    /**
     * Runs on a socket's receive thread, and the event carries only errMsg, with no socketId.
     */
    override fun onError(errMsg: String) {
        try {
            val jsonObject = JSONObject()
                .put("errMsg", errMsg)
            host.sendToServiceJSBridge("onUDPError", jsonObject.toString(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun send(
        socketId: String,
        address: String,
        port: Int,
        message: ByteArray,
        offset: Int,
        length: Int
    ): String? {
        udpSockets.find { it.socketId == socketId }?.let {
            return it.send(address, port, message, offset, length)
        }
        return getSocketNotFoundMessage(socketId)
    }

    /**
     * close keeps the entry in the list, so the id can be bound again but not created again.
     */
    fun close(socketId: String): Boolean {
        udpSockets.find { it.socketId == socketId }?.let {
            it.close()
            return true
        }
        return false
    }

    override fun onMessage(
        socketId: String,
        address: String,
        family: String,
        port: Int,
        size: Int,
        message: String
    ) {
        try {
            val jsonObject = JSONObject()
                .put("socketId", socketId)
                .put("address", address)
                .put("family", family)
                .put("port", port)
                .put("size", size)
                .put("message", message)
            // message is the Base64 text built by UdpSocket, and size is the raw byte count before
            // encoding.
            host.sendToServiceJSBridge("onUDPMessage", jsonObject.toString(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The only place entries are removed; clearing after closing lets every id be created again.
     */
    fun closeAll() {
        udpSockets.forEach {
            it.close()
        }
        udpSockets.clear()
    }

    private fun getSocketNotFoundMessage(socketId: String): String {
        return "UDP Socket with socketId \"$socketId\" does not exist"
    }
}
