/*
 * Declares an image view that is always measured as a square, with its height set from its width.
 */
package cool.dingstock.uicommon.widget

import android.content.Context
import android.util.AttributeSet

class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec in place of the height spec makes the height follow the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
