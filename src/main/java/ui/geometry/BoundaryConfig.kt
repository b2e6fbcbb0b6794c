/*
 * Mutable minimum and maximum width and height bounds, all zero by default.
 */
package ui.geometry

data class BoundaryConfig(
    var minW: Float = 0f,
    var maxW: Float = 0f,
    var minH: Float = 0f,
    var maxH: Float = 0f,
) {
    /**
     * Overwrites all four bounds in place and returns this same instance, so calls can be chained.
     */
    fun copyFrom(other: BoundaryConfig): BoundaryConfig {
        minW = other.minW
        maxW = other.maxW
        minH = other.minH
        maxH = other.maxH
        return this
    }

    override fun toString(): String =
        "FxBoundaryConfig(minW=$minW, maxW=$maxW, minH=$minH, maxH=$maxH)"
}
