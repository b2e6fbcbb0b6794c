/*
 * A bottom-sheet ViewTransformer that does nothing to the content view as the sheet moves. It
 * always reports zero dim alpha, so no dimming overlay appears behind the sheet.
 */
package cool.dingstock.monitor.ui.price.parent

import android.view.View
import cool.dingstock.uikit.bottomsheet.BottomSheetLayout
import cool.dingstock.uikit.bottomsheet.ViewTransformer

class NoopViewTransformer : ViewTransformer {
    override fun transformView(
        translation: Float,
        maxTranslation: Float,
        peekedTranslation: Float,
        parent: BottomSheetLayout?,
        view: View?
    ) {
    }

    override fun getDimAlpha(translation: Float, maxTranslation: Float, peekedTranslation: Float, parent: BottomSheetLayout?, view: View?): Float {
        return 0f
    }

}
