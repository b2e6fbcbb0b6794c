/*
 * Bottom sheet transformer that does nothing visible: the content view is never moved or scaled,
 * and the overlay alpha is always 0 at any slide offset.
 */
package cool.dingstock.monitor.ui.stock.parent

import android.view.View
import cool.dingstock.uikit.bottomsheet.BottomSheetLayout
import cool.dingstock.uikit.bottomsheet.ViewTransformer

class DefaultViewTransformer : ViewTransformer {
    override fun transformView(
        slideOffset: Float,
        min: Float,
        max: Float,
        bottomSheet: BottomSheetLayout?,
        view: View?
    ) {
    }

    override fun getDimAlpha(
        slideOffset: Float,
        min: Float,
        max: Float,
        bottomSheet: BottomSheetLayout?,
        view: View?
    ): Float {
        return 0f
    }
}
