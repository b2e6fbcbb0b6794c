/*
 * Shows a full-width popup hint bubble whose bottom edge sits just above an anchor view.
 * showNearAnchor stores the parent, anchor and offset, then places the popup using the anchor's
 * screen position and the measured text height. scheduleReposition later replays that call with
 * the stored values.
 */
package cool.dingstock.calendar.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.util.EditTextUtils
import cool.dingstock.calendar.R
import cool.dingstock.lib_base.util.SizeUtils

class SmsEditHintBubblesView(context: Context) : PopupWindow(context){

    private var parentView: View? = null

    private var anchorView: View? = null

    private var offset:Int = 0
    lateinit var rootView:View
    lateinit var contentTv:TextView

    init {
        rootView = LayoutInflater.from(context).
                inflate(R.layout.sms_edit_hint_bubbles_view_layout,null,false)

        contentView = rootView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        contentTv = rootView.findViewById(R.id.content_tv)

    }

    /**
     * Does nothing until showNearAnchor has stored a parent and an anchor.
     */
    private var rePositionRunnable = Runnable {
        if(parentView != null && anchorView != null){
            showNearAnchor(parentView!!,anchorView!!,offset)
        }
    }

    /**
     * Adds a fixed 20dp to the height of the text wrapped at screen width minus 74dp, so the
     * result reflects whatever text contentTv holds at call time.
     */
    fun measureContentHeight(): Int {
        return 20.dp.toInt() +
                EditTextUtils.getTextViewHeight(
                    contentTv, contentTv.lineHeight,
                    contentTv.text.toString(), SizeUtils.getScreenWidth() - 74.dp.toInt()
                )
    }

    /**
     * 延迟100ms后重新在anchor view 附近展示气泡
     */
    fun scheduleReposition() {
        this.anchorView?.postDelayed(rePositionRunnable,100)
    }
    /**
     * 展示在anchor view 附近
     */
    fun showNearAnchor(parent: View, anchor: View, offset: Int) {
        this.parentView = parent
        this.anchorView = anchor
        this.offset = offset
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val contentHeight = measureContentHeight()
        // y is the anchor's top minus the content height plus the offset. For example, an anchor
        // top of 800, a height of 120 and an offset of 10 give y 690.
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] - contentHeight + offset)
    }
}
