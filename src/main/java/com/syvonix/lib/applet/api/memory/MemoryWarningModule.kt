/*
 * Lets the mini-program switch memory warnings on or off through the onMemoryWarning API, and
 * forwards system trim-memory events to the service JS bridge while they are on. invoke registers
 * or unregisters one lazily created MemoryWarningCallbacks on the host activity. The registered
 * flag guards both calls, so a repeated enable or disable does nothing. onDestroy unregisters the
 * callbacks so the activity stops calling into a destroyed module.
 */
package com.syvonix.lib.applet.api.memory

import android.content.ComponentCallbacks2
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

internal class MemoryWarningModule(private val host: Host) : BaseApi(host.activity) {

    companion object {
        private const val TAG = "MemoryWarningModule"
    }

    private val memoryWarningCallbacks: MemoryWarningCallbacks by lazy {
        MemoryWarningCallbacks()
    }

    /**
     * Tracks whether memoryWarningCallbacks is currently registered; registerCallbacks and
     * unregisterCallbacks each set it only after they act.
     */
    private var registered = false

    private fun registerCallbacks() {
        if (!registered) {
            host.activity.registerComponentCallbacks(memoryWarningCallbacks)
            registered = true
        }
    }

    private fun unregisterCallbacks() {
        if (registered) {
            host.activity.unregisterComponentCallbacks(memoryWarningCallbacks)
            registered = false
        }
    }

    override fun apis(): Array<String> = arrayOf("onMemoryWarning")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "event: $event   param: $param ")
        when (event) {
            "onMemoryWarning" -> {
                // optBoolean returns false when enable is missing or not boolean-like, so such a
                // call unregisters.
                val isEnable = param.optBoolean("enable")
                if (isEnable) {
                    registerCallbacks()
                } else {
                    unregisterCallbacks()
                }
                // Success is reported whether or not the registration state changed; any other
                // event name gets no callback at all.
                callback.onSuccess(null)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterCallbacks()
    }

    /**
     * Reports trim-memory events to the service JS bridge, with the level reduced to
     * TRIM_MEMORY_RUNNING_MODERATE, TRIM_MEMORY_RUNNING_LOW or TRIM_MEMORY_RUNNING_CRITICAL.
     */
    inner class MemoryWarningCallbacks : EmptyComponentCallbacks() {
        override fun onTrimMemory(level: Int) {
            FLog.d(TAG, "onTrimMemory: $level")
            // With the platform constants, level 10 gives RUNNING_LOW, 15 or 20 gives
            // RUNNING_CRITICAL, and 5 or lower gives RUNNING_MODERATE.
            val cLevel = when {
                level > ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> if (level > ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                    ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
                } else {
                    ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                }
                else -> ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
            }

            val json = JSONObject()
            json.put("level", cLevel)

            host.sendToServiceJSBridge("onMemoryWarningCallback", "$json", 0)
        }
    }
}
