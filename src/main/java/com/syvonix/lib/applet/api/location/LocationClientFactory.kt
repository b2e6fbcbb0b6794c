/*
 * Locates and builds optional location backends by reflection, so this code compiles and runs
 * without either plugin on the classpath. The presence checks decide which backend
 * LocationModule.apis() selects. The create functions build an ILocationClient from the matching
 * class: the map plugin through a static factory method, the ext plugin through its constructor.
 */
package com.syvonix.lib.applet.api.location

import android.content.Context

import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.ILocationClient
import com.syvonix.lib.applet.sdk.location.LocationCallback

internal fun hasExtSdk(): Boolean {
    return try {
        // Only the class's presence is tested; the class is not instantiated.
        Class.forName("com.syvonix.mop.plugins.modules.location.LocationClient")
        true
    } catch (ignore: ClassNotFoundException) {
        false
    }
}

internal fun createMapLocationClient(
    context: Context,
    needAddress: Boolean,
    onceLocation: Boolean,
    needDetail: Boolean,
    coordType: CoordType?,
    callback: LocationCallback
): ILocationClient {
    val className = "com.syvonix.mop.plugins.maps.location.LocationUtils"
    return Class.forName(className).run {
        // Boolean's javaPrimitiveType matches primitive boolean parameters, which the boxed class
        // would not. The null receiver means createLocationClient must be static, and a missing
        // class or method throws instead of returning a fallback.
        getDeclaredMethod(
            "createLocationClient",
            Context::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            CoordType::class.java,
            LocationCallback::class.java
        ).invoke(
            null,
            context,
            needAddress,
            onceLocation,
            needDetail,
            coordType,
            callback
        ) as ILocationClient
    }
}

internal fun createExtLocationClient(
    context: Context,
    needAddress: Boolean,
    onceLocation: Boolean,
    needDetail: Boolean,
    coordType: CoordType?,
    callback: LocationCallback
): ILocationClient {
    val className = "com.syvonix.mop.plugins.modules.location.LocationClient"
    return Class.forName(className).run {
        // The constructor must take exactly these six parameter types; reflection errors propagate
        // to the caller.
        getDeclaredConstructor(
            Context::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            CoordType::class.java,
            LocationCallback::class.java
        ).newInstance(
            context,
            needAddress,
            onceLocation,
            needDetail,
            coordType,
            callback
        ) as ILocationClient
    }
}

@Suppress("SpellCheckingInspection")
internal fun hasMapLocationClient(context: Context): Boolean {
    return try {
        val className = "com.syvonix.mop.plugins.maps.location.LocationUtils"
        val method = Class.forName(className).getDeclaredMethod(
            "hasLocationClientCanUse",
            Context::class.java
        )
        // Delegates to the plugin's own availability check; only missing-class and missing-method
        // failures become false, and other exceptions propagate.
        method.invoke(null, context) as Boolean
    } catch (ignore: ClassNotFoundException) {
        false
    } catch (ignore: NoSuchMethodException) {
        false
    }
}
