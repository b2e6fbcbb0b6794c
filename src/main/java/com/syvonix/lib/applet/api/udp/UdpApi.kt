/*
 * Exposes createUDPSocket, bindUDPPort, sendUDPMessage and closeUDPSocket as synchronous JS APIs.
 * invoke picks a handler by event name, and each handler checks the JSON parameters, calls
 * UdpSocketManager and returns a success or failure JSON string. The manager is built on the first
 * invoke, and onDestroy closes all its sockets. Message payloads arrive as Base64 text and are
 * decoded here before sending.
 */
package com.syvonix.lib.applet.api.udp

import android.util.Base64

import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isEmpty

import org.json.JSONObject

/**
 * @Description: 小程序UDP功能
 */
class UdpApi(private val host: Host) : SyncApi(host.activity) {

    /**
     * Built on first use; onDestroy checks isInitialized so that nothing is created when no call
     * was ever made.
     */
    private lateinit var udpSocketManager: UdpSocketManager

    private fun bindPort(param: JSONObject): String {
        if (param.isEmpty()) {
            return getFailureRes(BIND_PORT_EVENT, "param is empty")
        }
        val socketId = param.optString(KEY_SOCKET_ID)
        if (socketId.isBlank()) {
            return getFailureRes(BIND_PORT_EVENT, "socketId is $socketId")
        }
        // -1 marks a missing or non-numeric port and becomes null, which means any free port.
        val port = param.optInt(KEY_PORT, -1)
        val (bindPort, errMsg) = udpSocketManager.bind(socketId, if (port == -1) null else port)
        // Any port of 0 or more counts as success; a null port is a failure that uses errMsg if it
        // has text and otherwise gives, for example, "bound port is null".
        bindPort?.takeIf { it >= 0 }?.let {
            return getSuccessRes(BIND_PORT_EVENT).put("port", it).toString()
        } ?: run {
            return getFailureRes(BIND_PORT_EVENT, errMsg?.takeIf { it.isNotBlank() } ?: "bound port is $bindPort")
        }
    }

    private fun closeSocket(param: JSONObject): String {
        if (param.isEmpty()) {
            return getFailureRes(CLOSE_SOCKET_EVENT, "param is empty")
        }
        val socketId = param.optString(KEY_SOCKET_ID)
        if (socketId.isBlank()) {
            return getFailureRes(CLOSE_SOCKET_EVENT, "socketId is $socketId")
        }
        return if (udpSocketManager.close(socketId)) {
            getSuccessRes(CLOSE_SOCKET_EVENT).toString()
        } else {
            getFailureRes(CLOSE_SOCKET_EVENT, "UDP Socket with socketId $socketId does not exist")
        }
    }

    private fun createSocket(param: JSONObject): String {
        if (param.isEmpty()) {
            return getFailureRes(CREATE_SOCKET_EVENT, "param is empty")
        }
        val socketId = param.optString(KEY_SOCKET_ID)
        if (socketId.isBlank()) {
            return getFailureRes(CREATE_SOCKET_EVENT, "socketId is $socketId")
        }
        return if (udpSocketManager.create(socketId)) {
            getSuccessRes(CREATE_SOCKET_EVENT).toString()
        } else {
            getFailureRes(CREATE_SOCKET_EVENT, "UDP Socket with socketId $socketId already exist")
        }
    }

    private fun sendMessage(param: JSONObject): String {
        if (param.isEmpty()) {
            return getFailureRes(SEND_MESSAGE_EVENT, "param is empty")
        }
        val socketId = param.optString(KEY_SOCKET_ID)
        if (socketId.isBlank()) {
            return getFailureRes(SEND_MESSAGE_EVENT, "socketId is $socketId")
        }
        val address = param.optString(KEY_ADDRESS)
        if (address.isBlank()) {
            return getFailureRes(SEND_MESSAGE_EVENT, "address is $address")
        }
        // -1 is the missing-value marker, so an explicit port of -1 is rejected the same way.
        val port = param.optInt(KEY_PORT, -1)
        if (port == -1) {
            return getFailureRes(SEND_MESSAGE_EVENT, "port is $port")
        }
        // isNull is true both when the key is absent and when its value is JSON null.
        if (param.isNull(KEY_MESSAGE)) {
            return getFailureRes(SEND_MESSAGE_EVENT, "message is null")
        }
        // The message must be Base64 text; for example, "AQID" decodes to 3 bytes.
        val message = Base64.decode(param.optString(KEY_MESSAGE), Base64.DEFAULT)
        // A missing offset defaults to 0.
        val offset = param.optInt(KEY_OFFSET)
        // A missing or negative length means the whole decoded array. For example, with "AQID",
        // offset 1 and no length, 1+3 exceeds the 3 bytes, DatagramPacket throws, and its message
        // comes back as the failure.
        var length = param.optInt(KEY_LENGTH, -1)
        if (length < 0) {
            length = message.size
        }
        val errorMsg = udpSocketManager.send(socketId, address, port, message, offset, length)
        // null means success; any string, even an empty one, is a failure.
        return errorMsg?.let {
            getFailureRes(SEND_MESSAGE_EVENT, it)
        } ?: run {
            getSuccessRes(SEND_MESSAGE_EVENT).toString()
        }
    }

    override fun apis(): Array<String> {
        return arrayOf(
            CREATE_SOCKET_EVENT,
            BIND_PORT_EVENT,
            SEND_MESSAGE_EVENT,
            CLOSE_SOCKET_EVENT
        )
    }

    /**
     * Returns null for any event not listed in apis.
     */
    override fun invoke(event: String, param: JSONObject): String? {
        if (!this::udpSocketManager.isInitialized) {
            udpSocketManager = UdpSocketManager(host)
        }

        return when (event) {
            CREATE_SOCKET_EVENT -> {
                createSocket(param)
            }
            BIND_PORT_EVENT -> {
                bindPort(param)
            }
            SEND_MESSAGE_EVENT -> {
                sendMessage(param)
            }
            CLOSE_SOCKET_EVENT -> {
                closeSocket(param)
            }
            else -> null
        }
    }

    /**
     * Closes and forgets every socket so that their receive threads stop along with this API.
     */
    override fun onDestroy() {
        if (this::udpSocketManager.isInitialized) {
            udpSocketManager.closeAll()
        }
    }

    companion object UdpApiUtil {

        private const val CREATE_SOCKET_EVENT = "createUDPSocket"
        private const val BIND_PORT_EVENT = "bindUDPPort"
        private const val SEND_MESSAGE_EVENT = "sendUDPMessage"
        private const val CLOSE_SOCKET_EVENT = "closeUDPSocket"

        private const val KEY_SOCKET_ID = "socketId"
        private const val KEY_PORT = "port"
        private const val KEY_ADDRESS = "address"
        private const val KEY_MESSAGE = "message"
        private const val KEY_OFFSET = "offset"
        private const val KEY_LENGTH = "length"
    }
}
