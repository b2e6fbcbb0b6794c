/*
 * One row of a pop-up menu (layout_menu_item's root): a horizontal row that shows its pressed and
 * selected states.
 */
package cool.dingstock.appbase.widget.menupop

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

class OptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
    }
}
