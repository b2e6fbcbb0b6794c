/*
 * A small modal "working..." box over the applet screen: a spinner and a message (a string
 * resource), shown while the runtime picks, compresses or uploads media.
 */
package com.syvonix.lib.applet.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.syvonix.lib.applet.config.AppConfig

/**
 * Builds its own layout in code: a rounded, translucent dark box holding a spinner above a white
 * message line. Back presses and touches outside the box do not close it, so it stays up until
 * dismiss() is called. Both setMessage and show(resId) return the dialog itself, so calls can be
 * chained.
 */
class LoadingDialog(context: Context, @Suppress("UNUSED_PARAMETER") appConfig: AppConfig) : Dialog(context) {

    private val messageView: TextView

    init {
        val density = context.resources.displayMetrics.density
        // 16 dp in pixels. For example, a density of 2.0 gives 32 px padding around the box and 16
        // px between the spinner and the text.
        val pad = (16 * density).toInt()
        messageView = TextView(context).apply {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, 0)
        }
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            minimumWidth = (120 * density).toInt()
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
            addView(ProgressBar(context))
            addView(messageView)
        }
        setContentView(box)
        // Clears the window's default dialog background so that only the rounded translucent box
        // is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(@StringRes resId: Int): LoadingDialog = apply { messageView.setText(resId) }

    /** Shows the dialog with this message. */
    fun show(@StringRes resId: Int): LoadingDialog = apply {
        setMessage(resId)
        // This is Dialog's own no-argument show(), not this overload, so it does not call itself.
        show()
    }
}
