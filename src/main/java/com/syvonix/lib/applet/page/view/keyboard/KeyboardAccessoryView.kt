/*
 * Full-width panel placed at the bottom of the keyboard layout for one input and configured by
 * KeyboardAccessoryParams. The manager positions it above the soft keyboard through
 * updateBottomMargin, and its height is set from the style when it is attached or when its params
 * change. It swallows every touch.
 */
package com.syvonix.lib.applet.page.view.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.model.KeyboardAccessoryParams
import com.syvonix.lib.applet.model.KeyboardAccessoryStyle
import com.syvonix.lib.applet.modules.ext.dip
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.keyboard.KeyboardAccessoryComponent

class KeyboardAccessoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), KeyboardAccessoryComponent {

    companion object {
        private const val TAG = "KeyboardAccessory"
    }

    /**
     * Only the params constructor sets this, so a view built with the primary constructor alone
     * throws when it is attached or updated before params are assigned.
     */
    lateinit var params: KeyboardAccessoryParams

    constructor(context: Context, params: KeyboardAccessoryParams) : this(context) {
        this.params = params
        // The view's tag mirrors the accessory id.
        tag = params.id
    }

    /**
     * params.hide is read again on every call, so a hidden accessory stays gone even when the
     * manager asks to show it.
     */
    override fun updateBottomMargin(bottomMargin: Int) {
        // update visibility
        visibility = if (params.hide == true) View.GONE else View.VISIBLE
        (layoutParams as LayoutParams).run {
            // update position
            this.bottomMargin = bottomMargin
        }
        // update parent
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // By attach time the parent has supplied the FrameLayout params that applyStyle casts and
        // resizes.
        applyStyle(params.style)
    }

    override fun hide() {
        visibility = View.GONE
    }

    fun update(keyboardAccessoryParams: KeyboardAccessoryParams) {
        FLog.d(
            TAG, "update" +
                    "\r\nkeyboardAccessoryParams : $keyboardAccessoryParams" +
                    "\r\nparams: $params"
        )


        if (keyboardAccessoryParams == params) return

        val style1 = params.style
        val style2 = keyboardAccessoryParams.style

        // Returns early when the new style is null or equal to the current one and hide is
        // unchanged; if only the hide flag flips, params are still replaced and style2 is applied,
        // even when it is null.
        if (style2?.let { _style -> style1 == _style } != false) {
            if (params.hide == keyboardAccessoryParams.hide)
                return
        }

        params = keyboardAccessoryParams

        applyStyle(style2)
    }

    private fun applyStyle(style: KeyboardAccessoryStyle?) {
        (layoutParams as LayoutParams).run {
            width = LayoutParams.MATCH_PARENT
            // A missing style or height becomes 0 before going through p_2.A with 200f, and the
            // result is converted from dip to pixels.
            height = context.dip(style?.height.orZero().toFloat().coerceAtMost(200f))
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consumes every touch so it does not fall through to views behind the accessory.
        return true
    }
}
