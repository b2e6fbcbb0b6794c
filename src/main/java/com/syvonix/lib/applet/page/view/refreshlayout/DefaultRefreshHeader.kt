/*
 * Acts as the pull-down header for FinRefreshLayout: a white frame with a centered spinner and a
 * hint label beside it. The RefreshHeader2 callbacks drive it. onScroll switches the label between
 * the pulling hint and the will-refresh hint when the release threshold is crossed. onRefresh
 * starts the spinner and shows the loading text, onComplete stops the spinner, and onPrepare and
 * onReset restore the pulling hint.
 */
package com.syvonix.lib.applet.page.view.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.modules.ext.px2sp
import com.syvonix.lib.applet.modules.log.FLog

class DefaultRefreshHeader @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader2 {

    val textView: TextView
    val chrysanthemumView: ChrysanthemumView

    /**
     * True while the will-refresh hint is showing. It guards onScroll so the text changes only
     * when percent actually crosses 1.
     */
    private var willRefresh = false

    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

        FrameLayout(context).also {
            addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            (it.layoutParams as LayoutParams).gravity = Gravity.CENTER
            RelativeLayout(context).also { rlContent ->
                val lp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // These margins plus the 20dp spinner row set the header's natural height, which
                // getHeaderHeight and getMaxDragDistance read back.
                lp.topMargin = dip(32)
                lp.bottomMargin = dip(40)
                it.addView(rlContent, lp)

                // The fixed id lets the label below be placed END_OF the spinner.
                chrysanthemumView = ChrysanthemumView(context)
                chrysanthemumView.id = R.id.refresh_header_chrysanthemum_view
                RelativeLayout.LayoutParams(dip(20), dip(20)).also { params ->
                    params.addRule(RelativeLayout.CENTER_VERTICAL)
                    rlContent.addView(chrysanthemumView, params)
                }

                textView = TextView(context)
                textView.textSize = px2sp(36).toFloat()
                textView.setText(com.syvonix.lib.applet.R.string.fin_applet_pull_down_pulling_tip)
                textView.setTextColor(ContextCompat.getColor(context, com.syvonix.lib.applet.R.color.color_888888))
                RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).also { params ->
                    params.addRule(RelativeLayout.CENTER_VERTICAL)
                    params.addRule(RelativeLayout.END_OF, chrysanthemumView.id)
                    params.leftMargin = dip(7)

                    rlContent.addView(textView, params)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: FinRefreshLayout) {
        FLog.d("DefaultHeader", "onRefresh")
        chrysanthemumView.start()
        textView.setText(com.syvonix.lib.applet.R.string.fin_applet_loading)
    }

    override fun onReset(refreshLayout: FinRefreshLayout) {
        FLog.d("DefaultHeader", "onReset")
        textView.setText(com.syvonix.lib.applet.R.string.fin_applet_pull_down_pulling_tip)
    }

    /**
     * Returns the laid-out height, so this is 0 until the header has been measured and laid out.
     */
    override fun getHeaderHeight(): Int {
        return height
    }

    override fun onPrepare(refreshLayout: FinRefreshLayout) {
        FLog.d("DefaultHeader", "onPrepare")
        textView.setText(com.syvonix.lib.applet.R.string.fin_applet_pull_down_pulling_tip)
    }

    /**
     * Only the spinner stops here. The label keeps the loading text until onPrepare or onReset
     * sets it back, and success is not used.
     */
    override fun onComplete(refreshLayout: FinRefreshLayout, success: Boolean) {
        FLog.d("DefaultHeader", "onComplete")
        chrysanthemumView.stop()
    }

    override fun onScroll(refreshLayout: FinRefreshLayout, offset: Int, percent: Float, isDragging: Boolean) {
        FLog.d("DefaultHeader", "onScroll $offset $percent $isDragging $willRefresh")
        // Hints change only when isDragging is false. For example, percent 1.2 with willRefresh
        // false switches to the will-refresh hint, and a later 0.8 switches back.
        if (!isDragging) {
            if (percent >= 1f && !willRefresh) {
                willRefresh = true
                textView.setText(com.syvonix.lib.applet.R.string.fin_applet_pull_down_will_refresh_tip)
            } else if (percent < 1f && willRefresh) {
                willRefresh = false
                textView.setText(com.syvonix.lib.applet.R.string.fin_applet_pull_down_pulling_tip)
            }
        }
    }

    override fun getRefreshDelay(): Long {
        return 0
    }

    override fun getCompleteDelay(): Long {
        return 0
    }

    /**
     * Allows dragging up to four header heights, for example 480 px for a 120 px header.
     */
    override fun getMaxDragDistance(): Int {
        return height * 4
    }

    companion object
}
