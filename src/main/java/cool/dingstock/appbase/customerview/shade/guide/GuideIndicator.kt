package cool.dingstock.appbase.customerview.shade.guide

import android.graphics.Color
import cool.dingstock.appbase.R
import cool.dingstock.appbase.ext.dp

/**
 * 每个指示框的配置
 */
data class GuideIndicator(
    // 文字和指示计算文字的位置
    val indicatorMargeY: Float = 0f,
    val indicatorMargeStart: Float = 0f,

    val indicatorTvWidth: Float = 0f,
    val indicatorTvHeight: Float = 0f,
    val indicatorText: String = "",
    val indicatorTextColor: Int = Color.WHITE,
    val indicatorTextSize: Float = 15f,
    val indicatorBg: Int = R.drawable.guide_red_bg_radius_6,
    val indicatorTriangle: Int = R.drawable.guide_indicator_triangle_top,
    val indicatorTriangleWidth: Float = 16.dp, // 三角形的宽度
    val indicatorTriangleHeight: Float = 7.dp, // 三角形高度
    val indicatorTriangleMarenStart: Float = 25.dp, // 三角形距离左边的距离
)
