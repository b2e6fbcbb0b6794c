package com.syvonix.lib.applet.sdk.location

/** Finds the device's location once or continuously. */
interface ILocationClient {
    fun startLocation()
    fun stopLocation()

    /** Keeps locating while the applet is in the background (startLocationUpdateBackground). */
    val allowBackground: Boolean

    /** Whether locating is going on. */
    val isStarted: Boolean

    /** Stops locating for now (the applet went to the background); resume() starts it again. */
    fun pause() = stopLocation()

    /** Starts locating again after pause(); true when it did. */
    fun resume(): Boolean = false

    /** Stops locating and releases the client. */
    fun destroy() = stopLocation()
}
