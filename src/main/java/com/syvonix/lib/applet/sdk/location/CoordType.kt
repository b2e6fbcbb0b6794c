package com.syvonix.lib.applet.sdk.location

/** Coordinate systems of a location: GPS (WGS84) and the Chinese map offset (GCJ02). */
enum class CoordType {
    WGS84, GCJ02
}
