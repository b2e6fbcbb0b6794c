/*
 * Opens one OkHttp WebSocket per instance and forwards its lifecycle events and messages to a
 * WebSocketCallback, tagged with socketId. A base OkHttpClient is built lazily with 100-second
 * timeouts, the host's hostname verifier and optional ignoreCertAuth. Each connect call copies
 * that client, so per-call timeouts and ping interval apply without changing the base. connect
 * must run before close, send or sendBytes; until then they return false. fromThrowable maps each
 * failure to a fixed error code and message, and every terminal event, closed or failed, ends with
 * onSocketFinished.
 */
package com.syvonix.lib.applet.api.websocket

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.ignoreCertAuth
import com.syvonix.lib.applet.modules.ext.sslSocketCompat
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.DomainCertVerifier
import com.syvonix.lib.applet.utils.HeaderParser

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLException

import org.json.JSONObject

class WebSocketClient(
        host: Host,
        val socketId: String,
        private val callback: WebSocketCallback
) {

    /**
     * Built once per client by OkHttpClientFactory on first connect; later connect calls derive
     * their clients from it.
     */
    private val okHttpClient by lazy(OkHttpClientFactory(host))

    /**
     * Null until connect runs; each connect overwrites it with the newest socket, and close and
     * send act only on that one.
     */
    private var webSocket: WebSocket? = null

    fun connect(
        url: String,
        header: JSONObject?,
        protocols: List<String>?,
        timeout: Long,
        pingInterval: Long
    ): String? {
        // newBuilder shares the base client's connection pool and dispatcher, so the overrides
        // below stay local to this socket.
        var builder : OkHttpClient.Builder ?= okHttpClient.newBuilder()
        // A timeout of 0 or less keeps the base 100-second values; for example, 5000 sets connect,
        // read and write to 5 s each.
        if (timeout > 0) {
            builder?.connectTimeout(timeout, TimeUnit.MILLISECONDS)
            builder?.readTimeout(timeout, TimeUnit.MILLISECONDS)
            builder?.writeTimeout(timeout, TimeUnit.MILLISECONDS)
        }
        // A negative value keeps the base setting; 0 disables OkHttp pings, and 30000 pings every
        // 30 s.
        if (pingInterval >= 0) {
            builder?.pingInterval(pingInterval, TimeUnit.MILLISECONDS)
        }
        val webSocketClient = builder?.build() ?: okHttpClient
        val requestBuilder = Request.Builder().url(url)
        if (header != null) {
            // headers() replaces the whole header set, so it must run before the protocol header
            // is added.
            requestBuilder.headers((HeaderParser.toMap(header)).toHeaders())
        }
        protocols?.let {
            // Blank entries are dropped, so ["chat", " ", "v2"] becomes "chat, v2"; if none
            // remain, no protocol header is sent.
            val filtered = it.mapNotNull { curr ->
                if (curr.isBlank()) null
                else curr
            }
            if (filtered.isNotEmpty()) {
                requestBuilder.header("Sec-WebSocket-Protocol", filtered.joinToString(", "))
            }
        }
        val request = requestBuilder.build()
        val webSocketFactory: WebSocket.Factory = webSocketClient
        val socketListener = object : WebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                FLog.d(TAG, "onOpen response=$response")

                val respHeader = response.headers
                val headerJson = JSONObject()
                // Response header names and values are copied into JSON; a repeated name keeps
                // only its last value because put overwrites.
                for (i in 0 until respHeader.size) {
                    headerJson.put(respHeader.name(i), respHeader.value(i))
                }

                callback.onSocketOpen(socketId, headerJson)
            }

            // Called when the connection starts closing.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Only logged here; the callback hears about the close in onClosed once it
                // completes.
                FLog.d(TAG, "onClosing code=$code, reason=$reason")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                FLog.d(TAG, "onMessage text=$text")
                callback.onSocketMessage(socketId, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                FLog.d(TAG, "onMessage bytes=$bytes")
                callback.onSocketMessageBytes(socketId, bytes)
            }

            // Called once the connection is closed.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                FLog.d(TAG, "onClosed code=$code, reason=$reason")
                // onSocketClose comes before onSocketFinished, so the manager still sees any
                // stored close override when it reports.
                callback.onSocketClose(socketId, code, reason)
                callback.onSocketFinished(socketId)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                FLog.d(TAG, "onFailure error=$t, response=${response?.toString()}")
                val err = fromThrowable(t)
                // Code 1004 (connect, timeout and SSL failures) goes to onSocketError. Anything
                // else, such as a connection reset mapped to 1006, goes to onSocketClose. Both
                // paths then end with onSocketFinished.
                if (err.errCode != 1004) {
                    callback.onSocketClose(socketId, err.errCode, err.errMsg)
                } else {
                    callback.onSocketError(socketId, err.errCode, err.errMsg)
                }
                callback.onSocketFinished(socketId)
                FLog.d(TAG, "onFailure error= $err")
            }

        }
        // newWebSocket starts the handshake asynchronously and results arrive through the
        // listener, so connect always returns null.
        webSocket = webSocketFactory.newWebSocket(request, socketListener)
        return null
    }

    fun close(code: Int, reason: String?): Boolean {
        // Returns false when connect has not run; otherwise it returns OkHttp's result, which is
        // false if the socket is already closing or closed.
        return webSocket?.close(code, reason) ?: false
    }

    fun send(data: String): Boolean {
        // False before connect, or when OkHttp refuses to queue the frame.
        return webSocket?.send(data) ?: false
    }

    fun sendBytes(data: ByteString): Boolean {
        return webSocket?.send(data) ?: false
    }

    interface WebSocketCallback {

        fun onSocketOpen(socketId: String, header: JSONObject)

        fun onSocketClose(socketId: String, code: Int, reason: String?)

        fun onSocketError(socketId: String, errCode: Int, errMsg: String)

        fun onSocketFinished(socketId: String)

        fun onSocketMessage(socketId: String, data: String)

        fun onSocketMessageBytes(socketId: String, data: ByteString)

    }

    companion object {
        private const val TAG = "WebSocketClient"

        /**
         * Fixed error records returned by fromThrowable; errCode chooses the callback in
         * onFailure, and errMsg is what that callback receives.
         */
        private val invalidIpError = WebSocketErr(
            1004,
            "open fail:_code:22_msg:Invalid argument",
            "连接异常-IP格式错误"
        )
        private val noRouteError = WebSocketErr(
            1004,
            "open fail: _code:113,_msg:No route to host",
            "连接异常-IP格式正确，但是IP无效"
        )
        private val timeoutError = WebSocketErr(
            1004,
            "open fail:_code:23,_msg:The total timed out",
            "连接异常-超时(IP对,端口错)"
        )
        private val sslError = WebSocketErr(
            1004,
            "open fail: _code:8,_msg:TLS handshake failed",
            "连接异常-SSL证书错误，wss格式不支持"
        )
        private val serverClosedError = WebSocketErr(1006, "", "连接异常-服务器断连")
        private val abnormalClosureError = WebSocketErr(1006, "abnormal closure", "连接异常")
        /**
         * ConnectException is a SocketException, so it must be tested before the SocketException
         * branch or it would map to 1006. A ConnectException whose cause mentions "No route to
         * host" yields noRouteError; any other yields invalidIpError.
         */
        fun fromThrowable(t: Throwable): WebSocketErr {
            return if (t is ConnectException) {
                if (t.cause?.message?.contains("No route to host") == true) {
                    noRouteError
                } else {
                    invalidIpError
                }
            } else if (t is SocketTimeoutException) {
                timeoutError
            } else if (t is SSLException) {
                sslError
            } else if (t is SocketException) {
                // java.net.SocketException: Connection reset
                if (t.message?.contains("Connection reset") == true) {
                    serverClosedError
                } else {
                    abnormalClosureError
                }

            } else {
                abnormalClosureError
            }
        }

        data class WebSocketErr(val errCode: Int, val errMsg: String, val desc: String)
    }

    /**
     * Implements a function type so it can be passed straight to lazy; invoke runs once per
     * WebSocketClient.
     */
    private class OkHttpClientFactory(private val host: Host) : () -> OkHttpClient {

        override fun invoke(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .writeTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS)

            val result = builder.sslSocketCompat()
                    .hostnameVerifier(DomainCertVerifier(host))
            // ignoreCertAuth is applied to the builder only when this host config flag is set.
            if (host.finAppConfig.isIgnoreWebviewCertAuth) {
                result.ignoreCertAuth()
            }
            return result.build()
        }

    }

}
