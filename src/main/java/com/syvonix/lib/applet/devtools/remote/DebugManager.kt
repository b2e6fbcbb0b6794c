/*
 * Remote debugging of an applet ("remoteDebug" builds started from a developer tool): the runtime
 * connects to the tool's debug channel over a WebSocket (url + channelId) and keeps it open while
 * the applet runs. Messages the tool sends are logged; the runtime does not implement a debugging
 * protocol over it (breakpoints, console mirroring), so the connection only tells the tool the
 * applet is running.
 */
package com.syvonix.lib.applet.devtools.remote

import android.app.Activity
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

object DebugManager {

    private const val TAG = "DebugManager"
    private val client by lazy { OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build() }

    @JvmStatic
    fun connect(activity: Activity, host: Host, channelId: String?, url: String?) {
        val base = url?.replaceFirst("http", "ws")?.toHttpUrlOrNull()
            ?: url?.replaceFirst("ws", "http")?.toHttpUrlOrNull()
        if (base == null || channelId.isNullOrEmpty()) {
            FLog.w(TAG, "no debug channel ($url, $channelId)")
            return
        }
        val request = Request.Builder().url(base.newBuilder().addQueryParameter("channelId", channelId).build()).build()
        val socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                FLog.i(TAG, "debug channel $channelId open")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                FLog.d(TAG, "debug message: $text")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                FLog.w(TAG, "debug channel failed: ${t.message}")
            }
        })
        host.lifecycleRegistry.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy() {
                socket.close(1000, "applet closed")
            }
        })
    }
}
