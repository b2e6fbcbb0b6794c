/*
 * Collects the event names that the event queue accepts. It reads one string from each handler
 * that LOADER supplies. Every name is built lazily on first access, so reflection runs at most
 * once per process.
 */
package com.syvonix.lib.applet.main.event2

import com.syvonix.lib.applet.modules.log.FLog
import kotlin.reflect.full.declaredMemberProperties

private val finAppletApiRouteEvents: Array<String> by lazy {
    Array(LOADER.handlers().size) { "" }.apply {
        for ((i, handler) in LOADER.handlers().withIndex()) {
            try {
                // Reflection reads the value of the handler's first declared member property. If
                // that fails, or the value is not a String, the error is logged and the slot keeps
                // "".
                val prop = handler.javaClass.kotlin.declaredMemberProperties.first()
                this[i] = prop.getter.call(handler) as String
            } catch (e: Exception) {
                FLog.e("ScopedEventLoader", "apiRouteEventsLazy", e)
            }
        }
    }
}

private val otherEvents: Array<String> by lazy {
    arrayOf<String>()
}

/**
 * 所有允许入队的事件名：路由事件与其他事件的合集
 */
val finAppletApiEventTypes: Array<String> by lazy {
    finAppletApiRouteEvents + otherEvents
}
