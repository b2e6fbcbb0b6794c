/*
 * Wraps a TLS context initialised with platform defaults and forwards every socket creation and
 * cipher suite query to its factory, passing each created socket through enableProtocols before
 * returning it.
 */
package com.syvonix.lib.applet.network

import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/**
 * Java callers must handle KeyManagementException and NoSuchAlgorithmException, thrown when the
 * TLS context cannot be created or initialised.
 */
class TlsSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class) constructor() :
    SSLSocketFactory() {
    private val delegate: SSLSocketFactory

    private val enabledProtocols = arrayOf("TLSv1.2")

    init {
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers, trust managers and random source make SSLContext fall back to the
        // platform's installed defaults.
        sslContext.init(null, null, null)
        delegate = sslContext.socketFactory
    }

    /**
     * Layers TLS over an already connected socket; autoClose decides whether closing the TLS
     * socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return enableProtocols(delegate.createSocket(s, host, port, autoClose))
    }

    override fun createSocket(host: String, port: Int): Socket {
        return enableProtocols(delegate.createSocket(host, port))
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return enableProtocols(delegate.createSocket(host, port, localHost, localPort))
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        return enableProtocols(delegate.createSocket(host, port))
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return enableProtocols(delegate.createSocket(address, port, localAddress, localPort))
    }

    private fun enableProtocols(s: Socket): Socket {
        return s
    }

    /**
     * Cipher suite lists come unchanged from the delegate, matching what its sockets offer.
     */
    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    companion object
}
