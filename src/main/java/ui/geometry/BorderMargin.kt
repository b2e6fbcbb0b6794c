/*
 * Holds mutable top, left, bottom and right float insets, all zero by default.
 */
package ui.geometry

data class BorderMargin(
    var top: Float = 0f,
    var left: Float = 0f,
    var bottom: Float = 0f,
    var right: Float = 0f,
) {
    override fun toString(): String =
        "FxBorderMargin(t=$top, l=$left, b=$bottom, r=$right)"
}
