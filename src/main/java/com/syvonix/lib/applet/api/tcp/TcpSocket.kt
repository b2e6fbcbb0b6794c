/*
 * Opens one outbound TCP connection per instance. It screens the port and the resolved address
 * before connecting, then reads incoming bytes in a blocking loop on the calling thread. Every
 * outcome is reported through TcpSocketCallback as an error message with an integer code rather
 * than thrown. connect must succeed first, because it stores the socket and sets connected, and
 * send and close both check these. Received chunks are Base64-encoded and wrapped in JSON together
 * with the remote and local endpoint details.
 */
package com.syvonix.lib.applet.api.tcp

import android.util.Base64
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import java.io.InputStream
import java.io.OutputStream
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * socketId is passed with every callback, so the receiver can route events without holding a
 * reference to this instance.
 */
internal class TcpSocket(val socketId: String, private val callback: TcpSocketCallback) {

    private var socket: Socket? = null
    /**
     * Only notifyConnected sets this, and close or a peer close clears it; it blocks a second connect and
     * makes send and close fail early.
     */
    private var connected = false

    private fun notifyConnected() {
        this.connected = true
        callback.onConnect(socketId)
    }

    /**
     * Does not return until the receive loop ends, so the caller must give it a thread of its own.
     * Checks run in order: already connected, port rules, resolution and loopback, own address.
     * Each failing check sends one error and returns.
     */
    fun connect(address: String, port: Int, timeout: Int) {
        if (this.connected) {
            notifyError("this socket tcp has already connected", -1)
            return
        }

        lateinit var ipAddress: InetAddress
        // Rejects every port up to 1024, every listed port and 8000 through 8100 inclusive, all
        // with code -4; for example 8080 stops here while 8101 goes on to resolution.
        if (port <= 1024 || port in forbiddenPorts || port in 8000..8100) {
            FLog.d("TCPSocket", "connect fail: 禁止的端口")
            notifyError("connect fail: invalid address $address:$port", -4)
            return
        } else try {
            // Resolving before connecting lets loopback targets be refused by address whatever
            // name was given; a resolution failure is reported with code 1.
            ipAddress = InetAddress.getByName(address)
            if (ipAddress.isLoopbackAddress) {
                FLog.d("TCPSocket", "connect fail: 回环地址")
                notifyError("connect fail: invalid address $address:$port", -4)
                return
            }
        } catch (e: Exception) {
            FLog.d("TCPSocket", "connect fail: 无法解析ip地址")
            notifyError("connect socket getaddrinfo fail: ${e.message}", 1)
            return
        }

        try {
            val s = Socket()
            // timeout is in milliseconds; under the java.net.Socket contract zero means wait with
            // no limit.
            s.connect(InetSocketAddress(ipAddress, port), timeout);
            // Stored before the own-address check so that closeSocket below has a socket to close.
            this.socket = s
            val remoteAddress = s.inetAddress.hostAddress
            val localAddress = s.localAddress.hostAddress
            // If both ends have the same host address, the target is this device: it is refused
            // with code -2 and reported closed, though connected never became true.
            if (remoteAddress == localAddress) {
                FLog.d("TCPSocket", "connect fail: 禁止与本机IP通信")
                notifyError("connect socket fail: Connection refused", -2)
                closeSocket()
                notifyClosed()
                return
            }
            notifyConnected()
            // Blocks this thread for the life of the connection.
            startReceiving(s)
        } catch (e: Exception) {
            // InetSocketAddress throws this for a port above 65535 (for example 70000, which
            // passes the port rules); it is reported with code 2.
            if (e is IllegalArgumentException) {
                notifyError("invalid port \"$port\"", 2)
            } else if (e is UnknownHostException) {
                FLog.d("TCPSocket", "connect fail: 未知Host")
                notifyError("connect socket getaddrinfo fail: ${e.message}", 1)
            } else if (e is SocketTimeoutException) {
                notifyError("connect socket fail: timeout", -2)
            } else {
                notifyError("connect socket fail: ${e.message}", -2)
            }
            // Every failed connect attempt ends with onClose, so listeners see onError followed by
            // onClose.
            notifyClosed()
        }
    }

    /**
     * Endpoint details are read once, because they are fixed for a connected socket and are
     * repeated in every message.
     */
    private fun startReceiving(s: Socket) {
        val remoteAddress = s.inetAddress.hostAddress
        val remoteFamily = if (s.inetAddress is Inet4Address) {
            "IPv4"
        } else "IPv6"
        val remotePort = s.port
        val localAddress = s.localAddress.hostAddress
        val localFamily = if (s.localAddress is Inet4Address) {
            "IPv4"
        } else "IPv6"
        val localPort = s.localPort
        val inputStream: InputStream
        try {
            inputStream = s.getInputStream()
        } catch (e: Exception) {
            notifyError("recv socket fail: ${e.message}", -2)
            return
        }
        // Each read returns at most 4096 bytes, and TCP keeps no message boundaries, so 10000
        // bytes sent at once arrive as at least three onMessage events.
        val buffer = ByteArray(4096)
        while (true) {
            try {
                // read
                val len = inputStream.read(buffer)
                if (len != -1) {
                    // callback
                    val message = Base64.encodeToString(buffer, 0, len, Base64.NO_WRAP)
                    val info = JSONObject()
                        .put("message", message)
                        .put("remoteInfo", JSONObject()
                            .put("address", remoteAddress)
                            .put("port", remotePort)
                            .put("family", remoteFamily)
                            .put("size", len)
                        )
                        .put("localInfo", JSONObject()
                            .put("address", localAddress)
                            .put("port", localPort)
                            .put("family", localFamily)
                        )
                        .put("size", len)
                    callback.onMessage(socketId, info)
                } else {
                    // A read result of -1 means the peer closed its side; this is reported as code
                    // -2, the socket is closed with onClose, and the loop ends.
                    notifyError("recv socket fail: remote socket $socketId closed", -2)
                    this.connected = false
                    closeSocket()
                    notifyClosed()
                    break
                }
            } catch (e: Exception) {
                try {
                    // Once close has cleared connected, the exception raised by the locally closed
                    // socket ends the loop without an error event.
                    if (this.connected) {
                        notifyError("recv socket fail: ${e.message}", -2)
                    }
                } catch (e: Exception) {
                    notifyError("recv socket fail: ${e.message}", -2)
                }
                break
            }
        }
    }

    /**
     * Writes all bytes on the calling thread; a failed write is reported with code -2 and leaves
     * connected unchanged.
     */
    fun send(data: ByteArray) {
        if (!this.connected) {
            notifyError("send socket tcp not call accept or connect", -1)
            return
        }
        val s = this.socket
        if (s != null) {
            try {
                val outputStream: OutputStream = s.getOutputStream()
                outputStream.write(data)
            } catch (e: Exception) {
                notifyError("send socket fail: ${e.message}", -2)
            }
        }
    }

    /**
     * connected is cleared before the socket closes so that the read loop's resulting exception
     * stays silent, leaving onClose as the only event.
     */
    fun close() {
        if (!this.connected) {
            notifyError("close socket tcp not call bind or connect", -1)
            return
        }
        this.connected = false
        closeSocket()
        notifyClosed()
    }

    private fun notifyError(message: String, code: Int) {
        callback.onError(socketId, message, code)
    }

    /**
     * Closes the stream directly, with no connected check and no event, so the manager can tear
     * sockets down; exceptions from close are swallowed.
     */
    fun closeSocket() {
        try {
            this.socket?.close()
        } catch (e: Exception) {
        }
    }

    private fun notifyClosed() {
        callback.onClose(socketId)
    }

    /**
     * 不能通信的 Socket 端口号
     */
    private val forbiddenPorts: IntArray by lazy {
        // The connect check scans this array linearly with the in operator; the array is built on
        // first use.
        intArrayOf(
            1, 7, 9, 11, 13, 15, 17, 19, 20, 21, 22, 23, 25, 37, 42, 43, 53, 69, 77, 79, 87, 95, 101, 102, 103, 104, 109, 110, 111, 113,
            115, 117, 119, 123, 135, 137, 139, 143, 161, 179, 389, 427, 465, 512, 513, 514, 515, 526, 530, 531, 532, 540, 548, 554, 556,
            563, 587, 601, 636, 993, 995, 1719, 1720, 1723, 2049, 3659, 4045, 5060, 5061, 6000, 6566, 6665, 6666, 6667, 6668, 6669, 6697,
            10080
        )
    }

    /**
     * TcpSocketManager implements this. Events from connect and the receive loop arrive on the
     * thread running connect, and errors from send arrive on send's thread.
     */
    interface TcpSocketCallback {
        fun onConnect(socketId: String)
        fun onError(socketId: String, errMsg: String?, errCode: Int)
        fun onMessage(socketId: String, info: JSONObject)
        fun onClose(socketId: String)
    }

    companion object
}
