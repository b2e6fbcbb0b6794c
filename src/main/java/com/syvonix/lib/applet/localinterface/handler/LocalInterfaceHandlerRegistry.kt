/*
 * The host's local-interface applet handler by its class name (FinAppConfig
 * .localInterfaceAppletHandlerClass): made once per class and kept; null when the name is empty or
 * the class cannot be made.
 */
package com.syvonix.lib.applet.localinterface.handler

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.ILocalInterfaceAppletHandler
import java.util.concurrent.ConcurrentHashMap

object LocalInterfaceHandlerRegistry {

    private val handlers = ConcurrentHashMap<String, ILocalInterfaceAppletHandler>()

    @JvmStatic
    fun get(className: String?): ILocalInterfaceAppletHandler? {
        if (className.isNullOrBlank()) return null
        handlers[className]?.let { return it }
        return try {
            (Class.forName(className).getDeclaredConstructor().newInstance() as ILocalInterfaceAppletHandler)
                .also { handlers[className] = it }
        } catch (e: Exception) {
            FLog.e("LocalInterface", "cannot create $className", e)
            null
        }
    }

    @JvmStatic
    fun getHandler(className: String?): ILocalInterfaceAppletHandler? = get(className)

    @JvmStatic
    fun getLocalInterfaceAppletHandler(className: String?): ILocalInterfaceAppletHandler? = get(className)
}
