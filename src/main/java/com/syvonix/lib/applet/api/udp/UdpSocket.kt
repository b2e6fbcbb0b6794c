/*
 * Wraps one DatagramSocket for a mini-program socket id. bind opens the socket and starts a
 * background thread that blocks in receive. Each datagram is Base64-encoded and passed to
 * Callback.onMessage with the sender's address, family, port and size. send pushes a byte range
 * out through the same socket and returns an error message or null. close clears the running flag,
 * closes the socket and resets boundPort, so a later bind opens a new socket; a receive that
 * fails, including one ended by that close, goes to onError and stops the loop.
 */
package com.syvonix.lib.applet.api.udp

import android.util.Base64

import com.syvonix.lib.applet.modules.log.FLog

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet6Address
import java.net.InetAddress
import java.net.SocketException

/**
 * @Description: 小程序UDPSocket功能
 */

class UdpSocket(
    val socketId: String,
    private val callback: Callback
) {

    /**
     * Null until bind opens it, and replaced by every bind that opens a new socket.
     */
    private var socket: DatagramSocket? = null
    private var receiveThread: Thread? = null
    /**
     * Loop condition for receiveLoop; startReceiving sets it and close clears it.
     */
    private var running: Boolean = false

    /**
     * Volatile because close can reset it on the receive thread while bind reads it on the
     * caller's thread; null means no socket is open, and that is what bind checks.
     */
    @Volatile
    private var boundPort: Int? = null
    /**
     * Shared by every receive; DatagramSocket.receive cuts a datagram longer than 1024 bytes to
     * this size.
     */
    private val receiveBuffer: ByteArray by lazy {
        ByteArray(
            1024
        )
    }
    /**
     * One packet object is reused for all receives, so its length must be reset after each
     * message.
     */
    private val datagramPacket: DatagramPacket by lazy {
        DatagramPacket(
            receiveBuffer,
            receiveBuffer.size
        )
    }

    /**
     * Runs on the thread from startReceiving until running is false or receive throws.
     */
    private fun receiveLoop() {
        val current = socket
        while (running) {
            try {
                // Blocks until a datagram arrives and shrinks datagramPacket.length to the number
                // of bytes received.
                current?.receive(datagramPacket)
            } catch (e: Exception) {
                e.printStackTrace()
                // A null exception message is reported as an empty string.
                callback.onError(e.message ?: "")
                // After this the thread ends, and a new bind is needed to receive again.
                // Under the lock, so a bind that swaps the socket meanwhile is not closed here.
                synchronized(this) { if (socket === current) close() }
                return
            }
            val length = datagramPacket.length
            // Only the first length bytes are encoded, so a 5-byte datagram gives an 8-character
            // string; NO_WRAP keeps it on one line.
            val message =
                Base64.encodeToString(
                    datagramPacket.data,
                    0,
                    length,
                    Base64.NO_WRAP
                )
            FLog.d(TAG, "receiveMessage message : $message")
            val address = datagramPacket.address
            // Any address that is not IPv6 is reported as IPv4.
            val family = if (address is Inet6Address) "IPv6" else "IPv4"
            val port = datagramPacket.port
            callback.onMessage(
                socketId,
                address.hostAddress,
                family,
                port,
                length,
                message
            )
            // Restores full capacity; without it, a 5-byte datagram would cap every later receive
            // at 5 bytes.
            datagramPacket.length = 1024
        }
    }

    private fun startReceiving() {
        val thread = Thread {
            receiveLoop()
        }
        // Set before start so the receive loop sees it on its first check
        running = true
        thread.start()
        receiveThread = thread
    }

    /**
     * Returns the local port and the localized message of any SocketException. A null port asks
     * the system for a free port, and when a socket is already open a null port returns the
     * current port unchanged.
     */
    @Synchronized
    fun bind(port: Int?): Pair<Int?, String?> {
        var exp: SocketException? = null
        if (port == null) {
            if (null == boundPort) {
                try {
                    socket = DatagramSocket()
                    boundPort = socket?.localPort
                    startReceiving()
                } catch (e: SocketException) {
                    e.printStackTrace()
                    exp = e
                }
            }
        } else {
            if (null == boundPort) {
                try {
                    socket = DatagramSocket(port)
                    boundPort = socket?.localPort
                    startReceiving()
                } catch (e: SocketException) {
                    e.printStackTrace()
                    exp = e
                }
            } else if (port == boundPort) {
                // Already bound to this port, so the open socket is kept and its port returned.
            } else {
                // A different port shuts down the current socket and its thread before opening the
                // new one.
                close()
                try {
                    socket = DatagramSocket(port)
                    boundPort = socket?.localPort
                    startReceiving()
                } catch (e: SocketException) {
                    e.printStackTrace()
                    exp = e
                }
            }
        }
        // If opening fails, boundPort keeps its earlier value, which is null after a close.
        return boundPort to exp?.localizedMessage
    }

    /**
     * Can run twice in one shutdown: once from the caller, then again from receiveLoop when the
     * closed socket makes receive throw.
     */
    @Synchronized
    fun close() {
        running = false
        try {
            // The interrupt alone does not release a blocked receive; closing the socket on the
            // next line is what ends it.
            receiveThread?.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        socket?.close()
        boundPort = null
    }

    /**
     * Sends length bytes from offset to address:port and returns null on success or the exception
     * message, empty if it has none; InetAddress.getByName may do a DNS lookup on the calling
     * thread.
     */
    fun send(address: String, port: Int, message: ByteArray, offset: Int, length: Int): String? {
        FLog.d(TAG, "sendMessage : $address, $port, $message, $offset, $length")
        var errMsg: String? = null
        try {
            val inetAddress = InetAddress.getByName(address)
            val datagramPacket =
                DatagramPacket(message, offset, length, inetAddress, port)
            socket?.send(datagramPacket)
            // String(message) decodes the whole array in the default charset, not just the
            // offset..length range.
            if (FLog.isEnableLog()) {
                FLog.d(
                    TAG,
                    "sendMessage succeed : ${String(message)}, $address, $port"
                )
            }
        } catch (e: Exception) {
            if (FLog.isEnableLog()) {
                FLog.d(
                    TAG,
                    "sendMessage failed : ${String(message)}, $address, $port"
                )
            }
            errMsg = e.message ?: ""
        }
        return errMsg
    }

    /**
     * UdpSocketManager implements this, and both methods are called on the socket's receive
     * thread.
     */
    interface Callback {
        fun onError(errMsg: String)

        fun onMessage(
            socketId: String,
            address: String,
            family: String,
            port: Int,
            size: Int,
            message: String
        )
    }

    companion object UdpSocketUtil {
        private const val TAG = "UDPSocket"
    }
}
