/*
 * The capsule at the top right of an applet: a "more" and a "close" button in a rounded frame
 * (dark or light style), and an icon while the applet uses the location or the microphone.
 */
package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

class CapsuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The frame holding the buttons (menu positions are measured against it). */
    val buttonContainer: LinearLayout = LinearLayout(context)

    private val usageIcon = ImageView(context)
    private val moreButton = ImageView(context)
    private val divider = View(context)
    private val closeButton = ImageView(context)
    private val frame = GradientDrawable()

    /** The usages that are on, by the id that cancels each. */
    private val usings = LinkedHashMap<Int, CapsuleUsage>()

    private var showMore = true
    private var showClose = true

    init {
        val density = resources.displayMetrics.density
        val buttonWidth = (40 * density).toInt()
        val height = (30 * density).toInt()
        frame.cornerRadius = height / 2f
        buttonContainer.orientation = LinearLayout.HORIZONTAL
        buttonContainer.gravity = Gravity.CENTER_VERTICAL
        buttonContainer.background = frame
        val pad = (6 * density).toInt()
        for (icon in listOf(usageIcon, moreButton, closeButton)) {
            icon.setPadding(pad, pad, pad, pad)
            icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        usageIcon.visibility = View.GONE
        moreButton.setImageResource(android.R.drawable.ic_menu_more)
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        buttonContainer.addView(usageIcon, LinearLayout.LayoutParams(height, height))
        buttonContainer.addView(moreButton, LinearLayout.LayoutParams(buttonWidth, height))
        buttonContainer.addView(divider, LinearLayout.LayoutParams((1 * density).toInt().coerceAtLeast(1), height / 2))
        buttonContainer.addView(closeButton, LinearLayout.LayoutParams(buttonWidth, height))
        addView(buttonContainer, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER))
        setButtonStyle("dark")
    }

    /** Shows or hides the two buttons (the divider only shows between two visible buttons). */
    fun updateButtons(showMore: Boolean, showClose: Boolean) {
        this.showMore = showMore
        this.showClose = showClose
        moreButton.visibility = if (showMore) View.VISIBLE else View.GONE
        closeButton.visibility = if (showClose) View.VISIBLE else View.GONE
        divider.visibility = if (showMore && showClose) View.VISIBLE else View.GONE
    }

    fun setButtonsVisible(showMore: Boolean, showClose: Boolean) {
        updateButtons(showMore, showClose)
    }

    fun setOnMoreButtonClickListener(listener: View.OnClickListener?) {
        moreButton.setOnClickListener(listener)
    }

    fun setOnCloseButtonClickListener(listener: View.OnClickListener?) {
        closeButton.setOnClickListener(listener)
    }

    /** "light": white icons on a dark frame (for dark pages); anything else: dark icons on white. */
    fun setButtonStyle(style: String?) {
        val light = style == "light"
        val iconColor = if (light) Color.WHITE else Color.BLACK
        frame.setColor(if (light) 0x33000000 else 0x99FFFFFF.toInt())
        frame.setStroke(1, if (light) 0x66FFFFFF else 0x1A000000)
        divider.setBackgroundColor(if (light) 0x66FFFFFF else 0x33000000)
        for (icon in listOf(usageIcon, moreButton, closeButton)) {
            icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /** The applet started using usage; cancelUsing(cancelId) ends it. */
    fun notifyUsing(cancelId: Int, usage: CapsuleUsage) {
        usings[cancelId] = usage
        updateUsageIcon()
    }

    /** Ends the usage started under cancelId; statusChanged: the user turned it off elsewhere. */
    fun cancelUsing(cancelId: Int, statusChanged: Boolean) {
        if (usings.remove(cancelId) != null || statusChanged) {
            updateUsageIcon()
        }
    }

    fun isUsing(): Boolean = usings.isNotEmpty()

    private fun updateUsageIcon() {
        val usage = usings.values.lastOrNull()
        if (usage == null) {
            usageIcon.visibility = View.GONE
        } else {
            usageIcon.setImageResource(usage.iconRes)
            usageIcon.visibility = View.VISIBLE
        }
    }
}
