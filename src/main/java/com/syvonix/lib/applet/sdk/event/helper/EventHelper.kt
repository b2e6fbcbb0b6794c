/*
 * The runtime's event bus between page components and host-app providers (native maps, WebRTC):
 * providers register handlers by event name; a page event is converted by the first provider
 * registered for it (customInvoke(event, paramsJson) returns the typed parameter) and handed to the
 * component's handler. Without a provider the component gets an error message instead. Custom
 * events are delivered to every handler registered for them. Each call carries the event's
 * digest (EventDigest), which handlers may check. Registrations of a screen end with it.
 */
package com.syvonix.lib.applet.sdk.event.helper

import android.app.Activity
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object EventHelper {

    private class Registration(val key: Any?, val handler: FinEventHandler, val digest: String, val activity: Activity?)

    private val handlers = ConcurrentHashMap<String, CopyOnWriteArrayList<Registration>>()

    @Volatile
    private var currentActivity: Activity? = null

    /** Binds the bus to an applet screen: handlers registered while it is current end with it. */
    @JvmStatic
    fun register(activity: Activity, host: Host) {
        currentActivity = activity
        host.lifecycleRegistry.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy() {
                handlers.values.forEach { list -> list.removeAll { it.activity === activity } }
                if (currentActivity === activity) currentActivity = null
            }
        })
    }

    @JvmStatic
    fun registerHandler(event: String, key: Any?, handler: FinEventHandler, digest: String) {
        val list = handlers.getOrPut(event) { CopyOnWriteArrayList() }
        list.removeAll { it.key == key && key != null }
        list.add(Registration(key, handler, digest, currentActivity))
    }

    @JvmStatic
    fun unregisterHandler(event: String, key: Any?) {
        handlers[event]?.removeAll { it.key == key }
    }

    /** A page event for a component: converted by the event's provider, then given to handler. */
    @JvmStatic
    fun dispatchEvent(event: String, params: String?, callbackId: String?, handler: FinEventHandler, digest: String) {
        val provider = handlers[event]?.firstOrNull()
        val param: Any? = if (provider == null) {
            "no handler registered for $event"
        } else {
            try {
                provider.handler.customInvoke(event, params)
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
        }
        handler.invoke(event, callbackId, param)
    }

    @JvmStatic
    fun invokeEvent(event: String, params: String?, callbackId: String?, handler: FinEventHandler, digest: String) =
        dispatchEvent(event, params, callbackId, handler, digest)

    /** A custom event: every handler registered for it gets it; the first answer is returned. */
    @JvmStatic
    fun invokeCustomEvent(event: String, param: Any?, callbackId: String?, digest: String): Any? {
        var answer: Any? = null
        handlers[event]?.forEach { reg ->
            val r = try {
                reg.handler.customInvoke(event, param)
            } catch (e: Exception) {
                null
            }
            if (answer == null) answer = r
        }
        return answer
    }
}
