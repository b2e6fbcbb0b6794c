/*
 * Shows a draggable "vConsole" button over the page and, once created, a full-size console web
 * view stacked beneath it. A ViewDragHelper moves the button inside bounds set by the top and
 * bottom offsets, and each move is stored back into the button's layout margins so it stays put
 * across layouts. The owner calls createWebView once, updateLayout whenever the insets change, and
 * updateVConsoleBtnPosition to put the button back in its default corner. The button starts
 * invisible and is first revealed by an animated updateLayout.
 */
package com.syvonix.lib.applet.page.view.vconsole

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.customview.widget.ViewDragHelper
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.page.view.webview.HostWebViewClient
import com.syvonix.lib.applet.utils.ViewUtils
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ViewConstructor")
class VConsoleView(
        private val host: Host
) : FrameLayout(host.activity) {

    /**
     * Insets in pixels kept from the last updateLayout; the vertical clamp and the button margin
     * calculations read them.
     */
    private var topOffset: Int = 0
    private var bottomOffset: Int = 0

    var vConsoleWebView: VConsoleWebView? = null

    val vConsoleBtn = TextView(context).apply {
        visibility = INVISIBLE
        setBackgroundResource(R.drawable.fin_applet_btn_console)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setTextColor(Color.WHITE)
        text = "vConsole"
    }

    /**
     * The init block reads this once at construction, so a later change only takes effect through
     * the clamp or updateVConsoleBtnPosition.
     */
    internal var vConsoleBtnMarginBottom = dip(15)

    private val marginEnd = dip(10.5F)

    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == vConsoleBtn
        }

        // Non-zero ranges let the helper pass its touch slop check on the clickable button, so a
        // drag can start instead of only a click.
        override fun getViewHorizontalDragRange(child: View): Int {
            return 1
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return 1
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Lets the button hang marginEnd past either side edge; e.g. width 1000, button 300,
            // marginEnd 30 gives a left between -30 and 730.
            return max(-marginEnd, min(left, this@VConsoleView.width - child.width + marginEnd))
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // The top stops marginEnd above topOffset; the bottom stays above the larger of
            // bottomOffset minus marginEnd and vConsoleBtnMarginBottom, the same margin
            // updateVConsoleBtnPosition uses.
            return max(-marginEnd + topOffset, min(top, this@VConsoleView.height - child.height - max(bottomOffset - marginEnd, vConsoleBtnMarginBottom)))
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (changedView == vConsoleBtn) {
                val lp = vConsoleBtn.layoutParams as LayoutParams
                // Anchoring to the bottom-left and copying the current edges into the margins
                // keeps the next layout pass from snapping the button back to BOTTOM|END.
                lp.gravity = Gravity.BOTTOM
                lp.leftMargin = vConsoleBtn.left
                lp.bottomMargin = this@VConsoleView.height - vConsoleBtn.bottom
            }
        }
    })

    init {
        val vConsoleBtnLp = LayoutParams(dip(106), dip(48)).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            bottomMargin = vConsoleBtnMarginBottom
        }
        addView(vConsoleBtn, vConsoleBtnLp)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // In component mode the parent is asked not to intercept on touch down, so a scrolling
        // container cannot take over the drag.
        if (host.isComponent && ev?.action == MotionEvent.ACTION_DOWN) {
            ViewUtils.findParent(this)?.requestDisallowInterceptTouchEvent(true)
        }
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    fun createWebView(): FinWebView {
        // Replaces any earlier reference; index 0 puts the web view below the button, and it stays
        // GONE until the manager shows it.
        vConsoleWebView = VConsoleWebView(
            context,
            host.finAppConfig,
            host.finAppInfo.isDisableTbs
        ).apply {
            visibility = View.GONE
            webView.setBackgroundColor(Color.TRANSPARENT)
            webViewClient = HostWebViewClient(host, null)
        }
        addView(vConsoleWebView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return vConsoleWebView!!
    }

    /**
     * Drops any dragged position and puts the button back at the bottom-end corner, above the
     * bottom inset.
     */
    fun updateVConsoleBtnPosition() {
        val vConsoleBtnLp = (vConsoleBtn.layoutParams as LayoutParams).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            bottomMargin = max(bottomOffset - marginEnd, vConsoleBtnMarginBottom)
        }
        vConsoleBtn.layoutParams = vConsoleBtnLp
    }

    fun updateLayout(top: Int, bottom: Int, animated: Boolean) {
        topOffset = top
        bottomOffset = bottom
        // Offsets are always stored, but the button is only adjusted and revealed when animated;
        // the posted block runs after layout, and a height of 0 means nothing is laid out yet.
        if (animated) {
            post(object : Runnable {
                override fun run() {
                    val parentHeight = height
                    if (parentHeight == 0) {
                        return
                    }
                    val lp = vConsoleBtn.layoutParams as LayoutParams
                    // The bottom margin that puts the button's top at topOffset minus marginEnd;
                    // e.g. height 2000, top 200, button 144, marginEnd 30 gives 1686, and a larger
                    // margin is lowered to that.
                    val expectedBottomMargin = parentHeight - top - vConsoleBtn.height + marginEnd
                    if (lp.bottomMargin > expectedBottomMargin) {
                        lp.bottomMargin = max(expectedBottomMargin, vConsoleBtnMarginBottom)
                        vConsoleBtn.layoutParams = lp
                    }
                    if (vConsoleBtn.bottom > expectedBottomMargin - bottom) {
                        lp.bottomMargin = max(bottomOffset - marginEnd, vConsoleBtnMarginBottom)
                        vConsoleBtn.layoutParams = lp
                    }
                    // The button is only revealed while the console web view is not visible.
                    if (vConsoleWebView?.visibility != View.VISIBLE) {
                        vConsoleBtn.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // The helper gets every event, but returning false leaves this container claiming no touch
        // on its own.
        return false
    }

    class VConsoleWebView(
        context: Context,
        finAppConfig: FinAppConfig,
        disableTbs: Boolean?
    ) : FinWebView(context, finAppConfig, enableApiInvoke = false, disableTbs = disableTbs) {
        /**
         * Fixed tag for this web view, which is built with API invocation turned off.
         */
        override fun tag(): String {
            return "VConsoleWebView"
        }

        /** Hands an event of the applet (logs, network, storage) to the console page's script. */
        fun sendEventToWebView(event: String?, message: String?) {
            sendToWebJSBridge(event, message, getViewId(), null)
        }
    }

}
