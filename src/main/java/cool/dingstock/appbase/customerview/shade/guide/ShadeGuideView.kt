/*
 * A full-screen, multi-step guide overlay. A mask with cut-out holes, a centred confirm button and
 * per-hole indicator callouts are stacked in a FrameLayout. setGuideWindowFrames loads the steps
 * and shows the first at once, and each confirm tap calls showNextStep. That call redraws the mask
 * holes and rebuilds every indicator for the next frame. After the last frame the view removes
 * itself from its parent. Detaching from the window clears the frames, so a reattached view needs
 * its frames set again.
 */
package cool.dingstock.appbase.customerview.shade.guide

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.guide.GuideWindowFrame
import cool.dingstock.appbase.R
import cool.dingstock.appbase.ext.dpToPx

/**
 * 引导一级视图
 */
class ShadeGuideView(context: Context, attributeSet: AttributeSet?)
    : FrameLayout(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    private val maskView = ShadeTransparencyView(context)

    private val confirmButton = TextView(context)

    private val guideFrames = arrayListOf<GuideWindowFrame>()

    /**
     * -1 means no step shown yet; showNextStep increments before reading a frame.
     */
    private var currentIndex = -1

    private val indicatorViews = arrayListOf<GuideIndicatorView>()

    init {
        initViews()
        bindListeners()
    }

    /**
     * 绑定事件监听
     */
    private fun bindListeners() {
        // An empty click listener makes the overlay consume taps so views underneath do not
        // receive them.
        setOnClickListener {
            // 什么都不干，仅用来消费事件
        }
        confirmButton.setOnClickListener { showNextStep() }
    }

    /**
     * 初始化控件属性
     */
    private fun initViews() {
        val matchParent = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(maskView, matchParent)

        confirmButton.text = "我知道了"
        confirmButton.gravity = Gravity.CENTER
        confirmButton.setTextColor(Color.WHITE)
        confirmButton.setBackgroundResource(R.drawable.common_dotted_bg_radius_20)
        val buttonParams = LayoutParams(dpToPx(140).toInt(), dpToPx(41).toInt())
        buttonParams.gravity = Gravity.CENTER
        addView(confirmButton, buttonParams)
    }

    /**
     * 移动到下一个引导
     */
    private fun showNextStep() {
        // Also true when the frame list is empty (-1 == -1), so an empty guide removes itself
        // immediately.
        if (currentIndex == guideFrames.size - 1) {
            // 已经走到最后了
            parent.let { parent ->
                if (parent is ViewGroup) {
                    parent.removeView(this);
                }
            }
            return
        }

        currentIndex++
        if (currentIndex < 0 || currentIndex > guideFrames.size - 1) {
            parent.let { parent ->
                if (parent is ViewGroup) {
                    parent.removeView(this);
                }
            }
            return
        }
        val windowFrame = guideFrames[currentIndex]
        maskView.setHoleList(windowFrame.guideHoleIndicatorList)
        // Callouts from the previous step are removed before new ones are added, so only the
        // current frame's indicators are shown.
        indicatorViews.forEach {
            removeView(it)
        }
        indicatorViews.clear()
        windowFrame.guideHoleIndicatorList.forEach {
            it.indicatorList.forEach { guideIndicator ->
                val context = context
                val iv = GuideIndicatorView(context)
                iv.setGuideIndicator(guideIndicator)
                val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(iv, lp)
                indicatorViews.add(iv)
                // Non-negative margeY places the callout below the hole: bottom 200 and margeY 10
                // give y 210.
                if (guideIndicator.margeY >= 0) {
                    iv.y = it.bottom + guideIndicator.margeY
                } else {
                    // Above the hole the label and triangle heights are subtracted too: top 100,
                    // margeY -10, tvHeight 40 and triangleHeight 8 give y 42.
                    iv.y = it.top + guideIndicator.margeY - guideIndicator.tvHeight - guideIndicator.triangleHeight
                }
                iv.x = it.start + guideIndicator.margeStart
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        guideFrames.clear()
        currentIndex = -1
    }

    /**
     * The list is copied, so later changes to the caller's list do not affect the running guide.
     */
    fun setGuideWindowFrames(guideWindowFrames: ArrayList<GuideWindowFrame>) {
        guideFrames.clear()
        guideFrames.addAll(guideWindowFrames)
        currentIndex = -1
        showNextStep()
    }


}
