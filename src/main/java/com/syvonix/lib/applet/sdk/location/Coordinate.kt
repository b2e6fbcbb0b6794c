package com.syvonix.lib.applet.sdk.location

/** A point given by latitude and longitude in degrees. */
data class Coordinate(val latitude: Double, val longitude: Double)
