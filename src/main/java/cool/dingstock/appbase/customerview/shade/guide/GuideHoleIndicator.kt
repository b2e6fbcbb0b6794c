package cool.dingstock.appbase.customerview.shade.guide

import java.util.ArrayList

/**
 * 每个镂空区域的配置
 */
data class GuideHoleIndicator(
    val targetStart: Float = 0f,
    val targetTop: Float = 0f,
    val targetEnd: Float = 0f,
    val targetBottom: Float = 0f,
    val targetRadius: Float = 0f,
    // 引导文字的集合
    val indicators: ArrayList<GuideIndicator> = ArrayList(),
)
