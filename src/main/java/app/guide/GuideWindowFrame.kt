/*
 * One step of the shade guide: the holes shown in it.
 */
package app.guide

data class GuideWindowFrame(
    val guideHoleIndicatorList: ArrayList<GuideHole> = ArrayList()
)
