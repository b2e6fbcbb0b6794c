/*
 * Text view that shows its selected state by weight, bold when selected and normal otherwise, with
 * the typeface set on each setSelected call before the superclass records the state.
 */
package com.dalrora.feature.purchase.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SelectedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun setSelected(selected: Boolean) {
        if (selected) {
            setTypeface(null, Typeface.BOLD)
        } else {
            setTypeface(null, Typeface.NORMAL)
        }
        super.setSelected(selected)
    }
}
