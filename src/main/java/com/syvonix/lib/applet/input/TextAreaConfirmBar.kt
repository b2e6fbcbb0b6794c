/*
 * A bottom bar with a single complete button that sits on top of the soft keyboard for text areas.
 * Tapping the button first notifies the callback, which lets the owner end editing, and then hides
 * the keyboard. The owner sets the callback. Each updateBottomMargin call restyles the bar for the
 * current dark or light theme, then raises it by the keyboard height minus the height the callback
 * reports.
 */
package com.syvonix.lib.applet.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.page.components.keyboard.KeyboardComponent
import com.syvonix.lib.applet.utils.ActivityUtils
import com.syvonix.lib.applet.utils.ThemeModeUtil

class TextAreaConfirmBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), KeyboardComponent {

    var callback: Callback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fin_applet_text_area_confirm_bar, this)
        findViewById<TextView>(R.id.tvComplete).setOnClickListener {
            callback?.onConfirm()
            ActivityUtils.hideKeyboard(context)
        }
    }

    override fun updateBottomMargin(bottomMargin: Int) {
        val config = FinAppEnv.finAppConfig.uiConfig
        if (ThemeModeUtil.isNeedSetDarkMode(config, context)) {
            findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundResource(R.drawable.fin_applet_selector_text_area_confirm_bar_dark)
        } else {
            findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundResource(R.drawable.fin_applet_selector_text_area_confirm_bar_light)
        }
        // With no callback the offset is 0, so a keyboard height of 800 gives a bottomMargin of
        // 800, and a reported 150 gives 650. The cast requires the bar to have been added with
        // FrameLayout params.
        val offset = callback?.getBarHeight() ?: 0
        (layoutParams as LayoutParams).bottomMargin = bottomMargin - offset
        requestLayout()
    }

    override fun onDismiss() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the callback on detach keeps the bar from holding its owner. Any later confirm
        // tap then only hides the keyboard, and any later margin update uses an offset of 0.
        callback = null
    }

    interface Callback {
        fun onConfirm()
        fun getBarHeight(): Int
    }

}
