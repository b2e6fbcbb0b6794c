/*
 * A see-through hole of a guide step, in px of the guide view (start/top/end/bottom, corner
 * radius), with the callouts placed around it.
 */
package app.guide

data class GuideHole(
    val start: Float = 0f,
    val top: Float = 0f,
    val end: Float = 0f,
    val bottom: Float = 0f,
    val radius: Float = 0f,
    val indicatorList: ArrayList<GuideIndicator> = ArrayList()
)
