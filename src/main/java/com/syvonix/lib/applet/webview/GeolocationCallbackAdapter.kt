/*
 * Carries a platform client's geolocation answer, made of origin, allow and retain, back to the X5
 * permission callback unchanged.
 */
package com.syvonix.lib.applet.webview

internal class GeolocationCallbackAdapter(private val callback: com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback) : android.webkit.GeolocationPermissions.Callback {
    override fun invoke(origin: String?, allow: Boolean, retain: Boolean) {
        callback.invoke(origin, allow, retain)
    }
}
