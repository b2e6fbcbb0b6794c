/*
 * Declares a relative layout that is measured as a square, with its height taken from its width.
 */
package cool.dingstock.uicommon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions are measured with the width spec, so the height ignores any height set
        // in the layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
