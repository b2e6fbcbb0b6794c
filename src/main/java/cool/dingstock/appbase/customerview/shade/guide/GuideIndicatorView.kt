/*
 * A single guide callout with a text label and two triangle icons, one above and one below the
 * label. It is inflated from a layout, and setGuideIndicator copies a GuideIndicator's background,
 * text style, label size and triangle image onto those views. The sign of margeY chooses which
 * triangle shows, so the arrow points toward the highlighted area.
 */
package cool.dingstock.appbase.customerview.shade.guide

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.guide.GuideIndicator
import cool.dingstock.appbase.R
import cool.dingstock.appbase.ext.setGoneIf

class GuideIndicatorView(context: Context) : FrameLayout(context) {

    lateinit var label: TextView

    lateinit var topIcon: ImageView

    lateinit var bottomIcon: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.guide_indicator_layout, this, true)
        label = findViewById(R.id.tv)
        topIcon = findViewById(R.id.top_iv)
        bottomIcon = findViewById(R.id.bottom_iv)
    }

    fun setGuideIndicator(guideIndicator: GuideIndicator) {
        label.setBackgroundResource(guideIndicator.bg)
        label.setTextColor(guideIndicator.textColor)
        label.textSize = guideIndicator.textSize
        label.text = guideIndicator.text
        val layoutParams = label.layoutParams
        layoutParams.width = guideIndicator.tvWidth.toInt()
        layoutParams.height = guideIndicator.tvHeight.toInt()
        label.layoutParams = layoutParams
        // The icons' layout params are cast to LinearLayout.LayoutParams, so the inflated layout
        // must place both icons in a LinearLayout.
        val layoutParamsTop = topIcon.layoutParams as LinearLayout.LayoutParams
        layoutParamsTop.marginStart = guideIndicator.triangleMarenStart.toInt()
        topIcon.layoutParams = layoutParamsTop
        val layoutParamsBottom = bottomIcon.layoutParams as LinearLayout.LayoutParams
        layoutParamsBottom.marginStart = guideIndicator.triangleMarenStart.toInt()
        bottomIcon.layoutParams = layoutParamsBottom
        topIcon.setImageResource(guideIndicator.triangle)
        bottomIcon.setImageResource(guideIndicator.triangle)
        // The two conditions are complementary: a negative margeY means the label sits above the
        // hole and shows the bottom triangle, otherwise the top triangle shows.
        setGoneIf(topIcon, guideIndicator.margeY < 0f)
        setGoneIf(bottomIcon, guideIndicator.margeY >= 0f)
    }
}
