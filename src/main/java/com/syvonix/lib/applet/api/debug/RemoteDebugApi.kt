/*
 * Handles the startRemoteDebugMiniProgram bridge call by reading a QR code string and passing it
 * to a NavigateModuleHandler for navigation. When the host is not yet resumed, the code is held in
 * pendingQrCode. onResume later posts it to the main thread after 500 ms, and onDestroy discards
 * anything still waiting.
 */
package com.syvonix.lib.applet.api.debug

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.applet.NavigateModuleHandler
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.lifecycle.Lifecycle
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONObject

internal class RemoteDebugApi(private val host: Host) : BaseApi(host.activity) {

    /**
     * Created on first navigation, so a host that never starts remote debugging never builds one.
     */
    private val remoteDebugManager: NavigateModuleHandler by lazy { NavigateModuleHandler(host) }
    /**
     * Holds at most one code, so a second request while not resumed replaces the first.
     */
    private var pendingQrCode: String? = null
    private var pendingRunnable: Runnable? = null

    companion object {
        private const val EVENT_ON_START_REMOTE_DEBUG_MINI_PROGRAM = "startRemoteDebugMiniProgram"
    }

    override fun apis(): Array<String> {
        return arrayOf(EVENT_ON_START_REMOTE_DEBUG_MINI_PROGRAM)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            EVENT_ON_START_REMOTE_DEBUG_MINI_PROGRAM -> startRemoteDebug(event, param, callback)
            else -> {
            }
        }
    }

    /**
     * 恢复后延迟处理暂存的二维码
     */
    override fun onResume() {
        pendingQrCode?.let {
            // Cleared before posting so that a later resume cannot launch the same code twice.
            pendingQrCode = null
            val runnable = RemoteDebugRunnable(it, this)
            pendingRunnable = runnable
            ThreadUtils.getMainHandler().postDelayed(runnable, 500)
        }
    }

    private class RemoteDebugRunnable(
        private val qrCode: String,
        private val api: RemoteDebugApi
    ) : Runnable {
        override fun run() {
            api.remoteDebugManager.navigateToAppFromQrCode(qrCode, null)
        }

    }

    private fun startRemoteDebug(event: String, param: JSONObject, callback: ICallback) {
        val qrCode = param.optString("qrCode")
        // optString returns an empty string for a missing key, so absent and blank codes both
        // fail.
        if (qrCode.isEmpty()) {
            callback.onFail(apiFail(event))
        } else {
            if (!host.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                pendingQrCode = qrCode
            } else {
                remoteDebugManager.navigateToAppFromQrCode(qrCode, null)
            }
        }
    }

    override fun onDestroy() {
        pendingQrCode = null
        pendingRunnable?.let { ThreadUtils.getMainHandler().removeCallbacks(it) }
        pendingRunnable = null
    }

}
