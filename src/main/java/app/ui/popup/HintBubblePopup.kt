/*
 * Shows a full-width text bubble just above a target view. The init block inflates the layout and
 * finds the text view. showAt stores the anchor, target and offset, then places the popup using
 * contentHeight, which estimates the bubble's height from its current text. scheduleShow repeats
 * the stored showAt after 100 ms, so showAt must have run or the three fields must be set first.
 */
package app.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.util.PhoneTextUtils
import cool.dingstock.calendar.R
import cool.dingstock.lib_base.util.SizeUtils

class HintBubblePopup(context: Context) : PopupWindow(context) {
    lateinit var rootView: View
    lateinit var contentTv: TextView

    init {
        rootView =
            LayoutInflater.from(context).inflate(R.layout.sms_edit_hint_bubbles_view_layout, null, false)
        contentView = rootView
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        contentTv = rootView.findViewById(R.id.content_tv)
    }

    var anchorView: View? = null
    var targetView: View? = null
    var offsetY: Int = 0

    val contentHeight: Int
        get() {
            // The text height is measured with wrapping at the screen width minus 74.pxToDp(), and
            // a fixed 20.pxToDp() is added to it.
            return 20.pxToDp().toInt() + PhoneTextUtils.measureTextHeight(
                contentTv,
                contentTv.lineHeight,
                contentTv.text.toString(),
                SizeUtils.getScreenWidth() - 74.pxToDp().toInt()
            )
        }

    fun scheduleShow() {
        // Nothing is posted while targetView is null, and both fields are checked again when the
        // delay ends.
        targetView?.postDelayed({
            if (anchorView != null && targetView != null) {
                showAt(anchorView!!, targetView!!, offsetY)
            }
        }, 100)
    }

    // Places the bubble above the target view, shifted by offsetY.
    fun showAt(parent: View, view: View, offsetY: Int) {
        this.anchorView = parent
        this.targetView = view
        this.offsetY = offsetY

        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        // For example, a target top of 500, a contentHeight of 60 and an offsetY of 10 give 450,
        // so the bubble ends 10 below the target's top.
        val top = location[1] - contentHeight + offsetY
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, top)
    }
}
