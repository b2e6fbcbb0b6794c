package cool.dingstock.appbase.customerview.shade.guide

import java.util.ArrayList

/**
 * 镂空区域的集合
 */
data class GuideWindowFrame(
    val guideHoleIndicators: ArrayList<GuideHoleIndicator> = ArrayList()
)
