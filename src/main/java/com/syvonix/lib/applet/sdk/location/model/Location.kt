package com.syvonix.lib.applet.sdk.location.model

/** A location as the location APIs report it, with its coordinate system ("wgs84"/"gcj02"). */
data class Location(
    val type: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val altitude: Double,
    val speed: Float,
    val verticalAccuracy: Double,
    val horizontalAccuracy: Double
) {
    /** The coordinate system of latitude/longitude ("wgs84" or "gcj02"; same as type). */
    val coordType: String
        get() = type
}
