package com.syvonix.lib.applet.sdk.location

import com.syvonix.lib.applet.sdk.location.model.Location

/** Told as locating starts, when a location is found, and when locating fails. */
interface LocationCallback {
    fun onStartLocation() {}

    fun onLocationResult(location: Location)

    fun onFailure(msg: String? = null)
}
