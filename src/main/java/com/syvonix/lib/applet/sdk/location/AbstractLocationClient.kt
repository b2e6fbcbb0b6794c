/*
 * What location clients share: how they locate (once or continuously, also in the background,
 * with high accuracy), the coordinate system results are given in, and the conversion from GPS
 * coordinates (WGS84) to the Chinese map offset (GCJ02).
 */
package com.syvonix.lib.applet.sdk.location

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Subclasses supply startLocation; this class keeps the locating flag, pause and resume around it,
 * and converts their coordinates.
 */
abstract class AbstractLocationClient(
    protected val singleUpdate: Boolean,
    override val allowBackground: Boolean,
    protected val highAccuracy: Boolean,
    protected val coordType: CoordType?,
    protected val callback: LocationCallback
) : ILocationClient {

    /**
     * Written by onStartLocation and stopLocation and read by isStarted; it is volatile so a write
     * on one thread is seen by reads on others.
     */
    @Volatile
    var isLocating = false
        protected set

    override val isStarted: Boolean
        get() = isLocating

    /** Locating has begun: the callback is told. */
    protected fun onStartLocation() {
        // Set before the callback runs, so the callback already sees isStarted as true.
        isLocating = true
        callback.onStartLocation()
    }

    override fun stopLocation() {
        isLocating = false
    }

    /** Set by pause() while locating, cleared by resume(). */
    @Volatile
    private var paused = false

    /**
     * Pausing when not locating does nothing and leaves paused false, so a later resume does not
     * start locating.
     */
    override fun pause() {
        if (isLocating) {
            stopLocation()
            paused = true
        }
    }

    /**
     * Returns true only when it restarted locating after a pause; paused is cleared first, so a
     * second resume returns false.
     */
    override fun resume(): Boolean {
        if (!paused) return false
        paused = false
        startLocation()
        return true
    }

    /** The point in the target coordinate system. */
    protected fun convertCoordinate(point: Coordinate, from: CoordType, to: CoordType): Coordinate {
        // Only WGS84 to GCJ02 adds the offset; any other differing pair goes through gcj02ToWgs84.
        if (from == to) return point
        return if (from == CoordType.WGS84 && to == CoordType.GCJ02) wgs84ToGcj02(point) else gcj02ToWgs84(point)
    }

    /**
     * Points outside this longitude/latitude box are returned unchanged by both conversions.
     */
    private fun outOfChina(lat: Double, lng: Double): Boolean = lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }

    private fun offset(lat: Double, lng: Double): Pair<Double, Double> {
        val a = 6378245.0
        val ee = 0.00669342162296594323
        // Both transforms take x = lng − 105 and y = lat − 35. Their results are then divided by
        // latitude-dependent factors (sin and cos of radLat) so they can be added to latitude and
        // longitude.
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - ee * magic * magic
        val sqrtMagic = sqrt(magic)
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * PI)
        dLng = (dLng * 180.0) / (a / sqrtMagic * cos(radLat) * PI)
        return dLat to dLng
    }

    private fun wgs84ToGcj02(p: Coordinate): Coordinate {
        if (outOfChina(p.latitude, p.longitude)) return p
        val (dLat, dLng) = offset(p.latitude, p.longitude)
        return Coordinate(p.latitude + dLat, p.longitude + dLng)
    }

    /**
     * The offset is computed at the given GCJ02 point rather than at the unknown WGS84 one, so
     * converting there and back lands close to the start but not exactly on it.
     */
    private fun gcj02ToWgs84(p: Coordinate): Coordinate {
        if (outOfChina(p.latitude, p.longitude)) return p
        val (dLat, dLng) = offset(p.latitude, p.longitude)
        return Coordinate(p.latitude - dLat, p.longitude - dLng)
    }
}
