/*
 * The container a screen's bottom sheet is shown in (layouts declare it around the screen's content).
 * A sheet is a child view put in it (BottomSheetFragment.show); when the sheet view leaves it, the
 * sheet is dismissed and the dismissed listeners are told. At each layout the view transformer is
 * given the sheet's translation (its height), the layout's height and the peek translation, and its
 * dim alpha darkens the container's background.
 */
package cool.dingstock.uikit.bottomsheet

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class BottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var peekSheetTranslation = 0f
    private var defaultViewTransformer: ViewTransformer? = null
    private val onSheetDismissedListeners = ArrayList<(BottomSheetLayout) -> Unit>()

    fun setPeekSheetTranslation(peekSheetTranslation: Int) {
        this.peekSheetTranslation = peekSheetTranslation.toFloat()
    }

    fun addOnSheetDismissedListener(listener: (BottomSheetLayout) -> Unit) {
        onSheetDismissedListeners.add(listener)
    }

    fun setDefaultViewTransformer(transformer: ViewTransformer?) {
        defaultViewTransformer = transformer
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val transformer = defaultViewTransformer ?: return
        val sheet = if (childCount > 0) getChildAt(childCount - 1) else return
        val translation = sheet.height.toFloat()
        val max = height.toFloat()
        transformer.transformView(translation, max, peekSheetTranslation, this, sheet)
        val dim = transformer.getDimAlpha(translation, max, peekSheetTranslation, this, sheet)
        setBackgroundColor(Color.argb((dim.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0))
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (childCount == 0) {
            ArrayList(onSheetDismissedListeners).forEach { it(this) }
        }
    }
}
