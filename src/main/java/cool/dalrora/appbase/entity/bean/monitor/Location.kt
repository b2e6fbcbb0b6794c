/*
 * A coordinate.
 */
package cool.dalrora.appbase.entity.bean.monitor

/**
 * Unset coordinates default to 0.0, indistinguishable from a real 0,0.
 */
data class Location(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
)
