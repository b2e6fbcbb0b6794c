/*
 * Creates an IAppletNetWorkRequestHandler from a class name through its no-arg constructor and
 * holds it in this object.
 */
package com.syvonix.lib.applet.api.download

import com.syvonix.lib.applet.sdk.api.IAppletNetWorkRequestHandler

object NetworkRequestHandlerLoader {

    private var handler: IAppletNetWorkRequestHandler? = null

    fun loadHandler(networkHandlerClass: String?): IAppletNetWorkRequestHandler? {
        // A cached handler wins over any later name; an empty name, unknown class or failed cast
        // keeps it null for a retry.
        if (handler == null) {
            handler = try {
                if (networkHandlerClass.isNullOrEmpty()) null else Class.forName(networkHandlerClass)
                    .newInstance() as IAppletNetWorkRequestHandler
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return handler
    }

}
