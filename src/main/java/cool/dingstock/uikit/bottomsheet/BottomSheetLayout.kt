/*
 * The container a screen's bottom sheet is shown in (layouts declare it around the screen's content).
 */
package cool.dingstock.uikit.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
