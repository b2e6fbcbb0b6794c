/*
 * Each test binds one UdpSocket whose callback puts every received message into a blocking queue,
 * sends a datagram over loopback, then polls the queue for up to two seconds. Every datagram
 * carries the bytes 1, 2, 3, which the callback reports as the Base64 text AQID. The socket is
 * closed after each test.
 */
package com.syvonix.lib.applet.api.udp

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A mini-program UDP socket bound on this machine, receiving datagrams sent to its port. */
@RunWith(RobolectricTestRunner::class)
class UdpSocketTest {

    /**
     * Filled from the callback and drained by poll on the test thread, so the queue carries
     * messages across threads.
     */
    private val messages = LinkedBlockingQueue<String>()

    private val socket = UdpSocket("u1", object : UdpSocket.Callback {
        override fun onError(errMsg: String) {}

        override fun onMessage(socketId: String, address: String, family: String, port: Int, size: Int, message: String) {
            messages.add(message)
        }
    })

    @After
    fun tearDown() = socket.close()

    /**
     * Opens a throwaway socket on an ephemeral port and closes it again, leaving that port number
     * free for the test to bind.
     */
    private fun freePort(): Int = DatagramSocket().use { it.localPort }

    private fun sendTo(port: Int) = DatagramSocket().use {
        it.send(DatagramPacket(byteArrayOf(1, 2, 3), 3, InetAddress.getLoopbackAddress(), port))
    }

    @Test
    fun aSocketBoundToAnotherPortReceivesThere() {
        // bind(null) lets the socket choose its port and returns it as the first of the pair, so
        // the first datagram goes to that port before the rebind.
        sendTo(socket.bind(null).first!!)
        assertEquals("AQID", messages.poll(2, TimeUnit.SECONDS))
        val port = freePort()
        // Rebinding to a chosen port is expected to return that port with a null error.
        assertEquals(port to null, socket.bind(port))
        Thread.sleep(500)
        sendTo(port)
        assertEquals("AQID", messages.poll(2, TimeUnit.SECONDS))
    }

    @Test
    fun bindingTheBoundPortAgainKeepsIt() {
        val port = freePort()
        socket.bind(port)
        val (again, error) = socket.bind(port)
        assertNull(error)
        assertEquals(port, again)
    }
}
